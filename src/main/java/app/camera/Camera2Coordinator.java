/*
 * Finds, once at construction, the camera pairs that may stream together. For each set the camera
 * manager reports, the first two ids form a pair when both cameras are backward compatible. Each
 * pair is kept both as an unordered set and as an entry in each id's partner list. Selectors are
 * built from the sets, while partner lookups match the lists against the infos set as active. Mode
 * changes go to registered listeners, and shutdown empties the collections and resets the mode.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import androidx.camera.camera2.internal.Camera2CameraInfoImpl;
import androidx.camera.camera2.internal.CameraIdUtil;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.CameraManagerCompat;
import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.core.CameraFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.LensFacingCameraFilter;
import java.util.Collections;
import androidx.core.util.Preconditions;
import androidx.camera.core.InitializationException;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.concurrent.CameraCoordinator;

/**
 * camera2's concurrent camera coordinator: tracks which camera ids may run concurrently, the
 * camera operating mode (0 unspecified, 1 single, 2 concurrent), and the listeners told about its
 * changes.
 */
public final class Camera2Coordinator implements CameraCoordinator {

    /**
     * Replaced by a copy in setActiveConcurrentCameraInfos; emptied in place when leaving mode 2
     * or on shutdown.
     */
    public ArrayList cameraInfos;
    public final CameraManagerCompat cameraCompat;
    /**
     * Maps each id to every id it was paired with, so an id in several pairs collects several
     * partners.
     */
    public final HashMap pairedCameraIds;
    public final ArrayList listeners;
    /**
     * Two-element sets, so (A, B) and (B, A) count as one pair, and a repeated pair is stored
     * once.
     */
    public final HashSet concurrentPairs;
    public int state;

    public Camera2Coordinator(CameraManagerCompat cameraCompat) {
        this.state = 0;
        this.cameraCompat = cameraCompat;
        this.pairedCameraIds = new HashMap();
        this.concurrentPairs = new HashSet();
        this.listeners = new ArrayList();
        this.cameraInfos = new ArrayList();
        // Empty default, so a failed query below leaves no pairs rather than failing construction.
        Set<Set<String>> concurrentCameraIds = new HashSet();
        try {
            concurrentCameraIds = this.cameraCompat.getConcurrentCameraIds();
        } catch (CameraAccessExceptionCompat error) {
            Logger.w("Camera2CameraCoordinator", "Failed to get concurrent camera ids");
        }
        for (Set cameraIds : concurrentCameraIds) {
            List cameraIdList = new ArrayList(cameraIds);
            // Sets with fewer than two ids are skipped. For larger sets only the first two in the
            // set's iteration order are used, so {A, B, C} iterated as A, B, C yields only A with
            // B.
            if (cameraIdList.size() >= 2) {
                String cameraId1 = (String) cameraIdList.get(0);
                String cameraId2 = (String) cameraIdList.get(1);
                boolean validConfiguration;
                try {
                    // && skips the second check when the first camera already fails.
                    validConfiguration = CameraIdUtil.isBackwardCompatible(this.cameraCompat, cameraId1)
                            && CameraIdUtil.isBackwardCompatible(this.cameraCompat, cameraId2);
                } catch (InitializationException error) {
                    // An InitializationException from either check skips only this set; the loop
                    // moves on to the next.
                    Logger.d("Camera2CameraCoordinator",
                            "Concurrent camera id pair: (" + cameraId1 + ", " + cameraId2 + ") is not backward compatible");
                    continue;
                }

                if (validConfiguration) {
                    this.concurrentPairs.add(new HashSet(Arrays.asList(cameraId1, cameraId2)));
                    // Creates an empty partner list the first time an id is seen, so the appends
                    // below have a list to add to.
                    if (!this.pairedCameraIds.containsKey(cameraId1)) {
                        this.pairedCameraIds.put(cameraId1, new ArrayList());
                    }

                    if (!this.pairedCameraIds.containsKey(cameraId2)) {
                        this.pairedCameraIds.put(cameraId2, new ArrayList());
                    }

                    ((List) this.pairedCameraIds.get(cameraId1)).add((String) cameraIdList.get(1));
                    ((List) this.pairedCameraIds.get(cameraId2)).add((String) cameraIdList.get(0));
                }
            }
        }

    }

    /**
     * Returns one list per stored pair, holding one selector per id. Pair order and id order
     * follow HashSet iteration, not construction order.
     */
    @Override
    public final List getConcurrentCameraSelectors() {
        List concurrentSelectors = new ArrayList();
        Iterator pairIterator = this.concurrentPairs.iterator();

        while (pairIterator.hasNext()) {
            Set cameraIds = (Set) pairIterator.next();
            List cameraSelectors = new ArrayList();
            Iterator idIterator = cameraIds.iterator();

            while (idIterator.hasNext()) {
                String cameraId = (String) idIterator.next();
                // LinkedHashSet keeps insertion order, so the builder receives the id filter
                // before the lens-facing filter.
                LinkedHashSet cameraFilters = new LinkedHashSet();
                cameraFilters.add(idFilter(cameraId));

                try {
                    CameraManagerCompat compat = this.cameraCompat;
                    int lensFacing = (Integer) compat.getCameraCharacteristicsCompat(cameraId).get(CameraCharacteristics.LENS_FACING);
                    // A facing of -1 is rejected with IllegalArgumentException before any filter
                    // is built from it.
                    Preconditions.checkArgument(lensFacing != -1, "The specified lens facing is invalid.");
                    cameraFilters.add(new LensFacingCameraFilter(lensFacing));
                } catch (CameraAccessExceptionCompat e) {
                    // An access failure for any id aborts the whole call as an unchecked
                    // exception.
                    throw new RuntimeException(e);
                }

                CameraSelector.Builder selectorBuilder = new CameraSelector.Builder();
                for (Object filter : cameraFilters) {
                    selectorBuilder.addCameraFilter((CameraFilter) filter);
                }
                CameraSelector cameraSelector = selectorBuilder.build();
                cameraSelectors.add(cameraSelector);
            }

            concurrentSelectors.add(cameraSelectors);
        }

        return concurrentSelectors;
    }

    /** The pairs found at construction stay when the camera list changes. */
    @Override
    public final void onCamerasUpdated(List<String> cameraIds) {
    }

    /** Keeps the camera info with this camera id. */
    private static CameraFilter idFilter(String cameraId) {
        // Returns a one-element list with the first info whose camera2 id matches. If none
        // matches, including on empty input, it throws IllegalArgumentException.
        return cameraInfos -> {
            for (CameraInfo cameraInfo : cameraInfos) {
                if (cameraId.equals(Camera2CameraInfo.from(cameraInfo).getCameraId())) {
                    return Collections.singletonList(cameraInfo);
                }
            }
            throw new IllegalArgumentException("No camera can be find for id: " + cameraId);
        };
    }

    @Override
    public final void removeListener(CameraCoordinator.ConcurrentCameraModeListener listener) {
        // ArrayList.remove drops only the first equal entry; an unregistered listener leaves the
        // list unchanged.
        this.listeners.remove(listener);
    }

    @Override
    public final int getCameraOperatingMode() {
        return this.state;
    }

    @Override
    public final void addListener(CameraCoordinator.ConcurrentCameraModeListener listener) {
        // Duplicates are kept, so a listener added twice is notified twice per change.
        this.listeners.add(listener);
    }

    @Override
    public final void setActiveConcurrentCameraInfos(List cameraInfos) {
        this.cameraInfos = new ArrayList(cameraInfos);
    }

    @Override
    public final List getActiveConcurrentCameraInfos() {
        // Returns the stored list rather than a copy, so a later clear on leaving mode 2 also
        // empties what the caller holds.
        return this.cameraInfos;
    }

    /**
     * Walks the partners in the order they were paired and returns the first one found among the
     * active infos. With partners [B, C] and only C active, it returns C. It returns null when the
     * id has no partners or none is active.
     */
    @Override
    public final String getPairedConcurrentCameraId(String cameraId) {
        if (!this.pairedCameraIds.containsKey(cameraId)) {
            return null;
        }
        for (String pairedId : (List<String>) this.pairedCameraIds.get(cameraId)) {
            for (CameraInfo cameraInfo : (ArrayList<CameraInfo>) this.cameraInfos) {
                Camera2CameraInfo camera2CameraInfo;
                // Any other info must be a CameraInfoInternal whose implementation is
                // Camera2CameraInfoImpl. Otherwise the cast throws ClassCastException or
                // checkState throws IllegalStateException.
                if (cameraInfo instanceof Camera2CameraInfoImpl) {
                    camera2CameraInfo = ((Camera2CameraInfoImpl) cameraInfo).getCamera2CameraInfo();
                } else {
                    CameraInfoInternal internalInfo = ((CameraInfoInternal) cameraInfo).getImplementation();
                    Preconditions.checkState(internalInfo instanceof Camera2CameraInfoImpl,
                            "CameraInfo doesn't contain Camera2 implementation.");
                    camera2CameraInfo = ((Camera2CameraInfoImpl) internalInfo).getCamera2CameraInfo();
                }

                String activeCameraId = camera2CameraInfo.getCameraId();
                if (pairedId.equals(activeCameraId)) {
                    return pairedId;
                }
            }
        }
        return null;
    }

    /**
     * Listeners get (old, new) before the field changes, and only when the mode differs, so
     * setting the same mode twice notifies once.
     */
    @Override
    public final void setCameraOperatingMode(int state) {
        if (state != this.state) {
            Iterator listenerIterator = this.listeners.iterator();

            while (listenerIterator.hasNext()) {
                CameraCoordinator.ConcurrentCameraModeListener listener = (CameraCoordinator.ConcurrentCameraModeListener) listenerIterator.next();
                listener.onCameraOperatingModeUpdated(this.state, state);
            }
        }

        // Only a move out of mode 2 empties the active infos: 2 to 1 clears them, while 1 to 2
        // keeps them.
        if (this.state == 2 && state != 2) {
            this.cameraInfos.clear();
        }

        this.state = state;
    }

    /**
     * Listeners are dropped without being notified. Only the constructor fills the pairs, so
     * afterwards the selector list is empty and every partner lookup returns null.
     */
    @Override
    public final void shutdown() {
        this.listeners.clear();
        this.pairedCameraIds.clear();
        this.cameraInfos.clear();
        this.concurrentPairs.clear();
        this.state = 0;
    }
}
