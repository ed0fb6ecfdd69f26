/*
 * Robolectric tests for the drawer's camera screen. openCamera logs in and opens camera_act
 * through the drawer menu. openBoundCamera first registers one fake back camera and grants CAMERA,
 * so the screen can bind a preview. The three tests cover a denied permission, binding the
 * preview, and a capture that inserts one MediaStore row. find walks the view tree to reach the
 * PreviewView and the Compose root.
 */
package com.misavik.massrofistoreowners;

import static com.misavik.massrofistoreowners.AppHost.dashboard;
import static com.misavik.massrofistoreowners.AppHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.provider.MediaStore;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.android.material.navigation.NavigationView;
import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private static MainActivity openCamera() throws Exception {
        MainActivity main = dashboard("0550000001", "secret1");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.camera_act, 0);
        // performIdentifierAction only fires the menu listener, so the test polls until navigation
        // has actually reached the camera destination.
        idleUntil(() -> main.navController.getCurrentDestination().getId() == R.id.camera_act);
        return main;
    }

    /** Robolectric's camera service with one back camera, the permission granted, and the screen open once the preview is bound. */
    private static MainActivity openBoundCamera() throws Exception {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The camera must face back, because the binding test expects the preview on the back
        // camera.
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        // This is the only size offered for all three formats, so any stream the screen asks for
        // gets 320x240.
        Size size = new Size(320, 240);
        // The map takes HAL formats: 0x21 BLOB (JPEG), 0x22 implementation-defined (PRIVATE), 0x23 YUV_420_888.
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, size).addOutputSize(0x22, size).addOutputSize(0x23, size).build());
        // The camera is registered under id "0" before the screen opens, so it is already listed
        // when the fragment queries the CameraManager.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", back);
        // Granting before openCamera lets the fragment's permission check pass. The denied test
        // skips this step, so a request is raised there instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = openCamera();
        // The PreviewView gets its surface view once Preview is bound and asks for a surface.
        idleUntil(() -> {
            PreviewView preview = find(main.getWindow().getDecorView(), PreviewView.class);
            return preview != null && preview.getChildCount() > 0;
        });
        // The bound case must leave nothing logged under the CameraFragment tag.
        assertTrue(ShadowLog.getLogsForTag("CameraFragment").isEmpty());
        return main;
    }

    private static <T> T find(View view, Class<T> type) {
        // This is a depth-first, pre-order search. It returns the first view of the type, or null
        // when the tree has none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void deniedPermissionShowsItsToast() throws Exception {
        MainActivity main = openCamera();
        // Robolectric records the permission request instead of showing a dialog. The test reads
        // that request back to answer it.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The denial is delivered by calling the activity's callback directly with the recorded
        // request code.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        idleUntil(() -> "Camera permission denied".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void grantedPermissionBindsThePreviewToTheBackCamera() throws Exception {
        openBoundCamera();
    }

    @Test
    public void captureButtonSavesPhoto001IntoPictures() throws Exception {
        MainActivity main = openBoundCamera();
        // The capture button is Compose content, so it is found through the semantics tree of the
        // Compose root, not by view id.
        ViewRootForTest compose = find(main.getWindow().getDecorView(), ViewRootForTest.class);
        // The flags ask for the merged tree and skip deactivated nodes.
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(compose.getSemanticsOwner(), true, true)) {
            // Nodes without text give null. Only the first text entry is compared with "Capture".
            List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (text != null && text.get(0).getText().equals("Capture")) {
                // The onClick action is invoked directly. If several nodes matched, each would be
                // clicked and the single-insert check below would fail.
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            }
        }
        ShadowContentResolver resolver = shadowOf(main.getContentResolver());
        // Exactly one insert is expected, into the external images collection.
        assertEquals(1, resolver.getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("photo001.jpg", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("image/jpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Pictures", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
    }
}
