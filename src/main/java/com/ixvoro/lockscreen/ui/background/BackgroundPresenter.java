/*
 * Turns a camera shot or a gallery pick into the lock screen background. Both paths start an
 * activity for result (code 10 for the camera, 100 for the gallery), onActivityResult hands the
 * image to the cropper, and the crop result is written to AppSettings as a file URI before the
 * screen closes. imagePath and cameraUri carry state from launch to the later results, so the same
 * presenter instance must receive them. attachView must run before any other call, since the view
 * and the permission helper come from it.
 */
package com.ixvoro.lockscreen.ui.background;

import android.app.Activity;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.lockscreen.AppSettings;
import app.lockscreen.PermissionHelper;
import app.lockscreen.TimestampFiles;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.view.customDialog.ConfirmDialog;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class BackgroundPresenter implements BasePresenter<BackgroundView> {
    private BackgroundView view;
    /**
     * Path of the image before cropping; used as the fallback when the crop does not return OK.
     */
    private String imagePath = "";
    private boolean isCamera;
    private PermissionHelper permissionHelper;
    private Uri cameraUri;

    private void cropImage(Uri selectedImage) {
        // A null URI ends the flow quietly: no crop, and the background stays unchanged.
        if (selectedImage == null) {
            return;
        }
        // Started from the activity, so its result comes back through
        // BaseActivity.onActivityResult to this presenter.
        CropImage.activity(selectedImage).start(view.getActivity());
    }

    private String getRealPath(Uri contentUri) {
        // Asks the media provider for the DATA column, the file path of the picked image;
        // loadInBackground runs synchronously on the calling thread here.
        CursorLoader loader = new CursorLoader(view.getContext(), contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(columnIndex);
        cursor.close();

        return result;
    }

    private void setBackgroundFromPath(String path) {
        String backgroundUri = "file://" + path;
        new AppSettings(view.getContext()).setPathBackground(backgroundUri);
        view.closeScreen();
    }

    private void showPermissionDialog(String bodyText) {
        new ConfirmDialog.Builder(view.getContext())
                .setCanceledOnTouchOutside(false)
                .setMessage(bodyText)
                .setNegativeButton(view.getContext().getString(R.string.text_ok), new ConfirmDialog.ClickListener() {
                    @Override
                    public void onClick(View dialog) {
                        // Only the button labelled text_ok has a listener; it opens the app's
                        // permission settings, and the text_cancel button has none.
                        permissionHelper.openAppPermissionSettings();
                    }
                })
                .setPositiveButton(view.getContext().getString(R.string.text_cancel), null)
                .build().show();
    }

    private void launchCamera() {
        imagePath = "";
        // The capture file is created by TimestampFiles in the app's external files directory from
        // the TempLockS prefix and the jpg extension.
        File file = TimestampFiles.createTimestampedFile(view.getContext().getExternalFilesDir(""), "TempLockS", "jpg");
        imagePath = file.getPath();
        // The authority is the package name plus ".provider" and must match the FileProvider
        // declared for the app, or getUriForFile throws IllegalArgumentException.
        cameraUri = FileProvider.getUriForFile(view.getContext(), view.getContext().getPackageName() + ".provider",
                file);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to that file, which is why the camera
        // case reads cameraUri instead of the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        view.getActivity().startActivityForResult(intent, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri resultUri;
        switch (requestCode) {
            case 100:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }

                // A null path stops here, before imagePath is touched.
                String realPath = getRealPath(data.getData());
                if (realPath == null) {
                    return;
                }

                imagePath = new File(realPath).getPath();
                resultUri = data.getData();
                cropImage(resultUri);
                break;
            case 10:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }

                resultUri = cameraUri;
                cropImage(resultUri);
                break;
            case 203:
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                // Starts from the uncropped path, so a crop that returns neither OK nor a usable
                // URI path still sets the original image as background.
                String path = imagePath;
                if (resultCode == Activity.RESULT_OK) {
                    String resultString = result.getUri().getPath();
                    if (resultString == null) {
                        Toast.makeText(view.getContext(), R.string.text_cannot_open_image, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    path = new File(resultString).getPath();
                    imagePath = path;
                } else if (resultCode == 204) {
                    Toast.makeText(view.getContext(), R.string.message_cannot_crop_photo, Toast.LENGTH_SHORT).show();
                }

                setBackgroundFromPath(path);

                break;
        }
    }

    public boolean hasCameraPermission() {
        return permissionHelper.hasCameraPermission();
    }

    public void onCameraClicked() {
        if (permissionHelper.hasCameraPermission()) {
            launchCamera();
        } else if (!permissionHelper.requestCameraPermission(view.getContext())) {
            showPermissionDialog(view.getContext().getString(R.string.message_please_turn_on_permission_camera));
        }
    }

    @Override
    public void attachView(BackgroundView view) {
        this.view = view;
        // Needs the view's activity, so attachView must come before any permission check.
        permissionHelper = new PermissionHelper(view.getActivity());
    }

    public void openGallery() {
        isCamera = false;
        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        view.getActivity().startActivityForResult(choosePictureIntent, 100);
    }
}
