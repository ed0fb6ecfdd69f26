package app.camera;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.D_2;
import androidx.camera.camera2.internal.compat.c_2;
import androidx.camera.camera2.internal.q0_2;
import androidx.camera.core.impl.O_2;
import androidx.camera.core.impl.Q0_2;
import androidx.camera.core.impl.Q_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.check.Preconditions;
import app.common.Utils;

import app.cameracore.CameraCheckException;
import app.cameracore.CameraInfo;
import app.cameracore.CameraSelector;

import app.concurrent.CameraCoordinator;

/**
 * Tracks which camera ids may run concurrently, the coordinator state, and the listeners told
 * about state changes.
 */
public final class Camera2Coordinator implements CameraCoordinator {

    public ArrayList cameraInfos;
    public final D_2 cameraCompat;
    public final HashMap pairedCameraIds;
    public final ArrayList listeners;
    public final HashSet concurrentPairs;
    public int state;

    public Camera2Coordinator(D_2 cameraCompat) {
        this.state = 0;
        this.cameraCompat = cameraCompat;
        this.pairedCameraIds = new HashMap();
        this.concurrentPairs = new HashSet();
        this.listeners = new ArrayList();
        this.cameraInfos = new ArrayList();
        // Defaults to an empty set, so if the query fails the coordinator simply has no concurrent
        // pairs.
        Set<Set<String>> concurrentCameraIds = new HashSet();
        try {
            concurrentCameraIds = this.cameraCompat.a.k();
        } catch (c_2 error) {
            Utils.logWarning("Camera2CameraCoordinator", "Failed to get concurrent camera ids");
        }
        for (Set cameraIds : concurrentCameraIds) {
            List cameraIdList = new ArrayList(cameraIds);
            // Only the first two ids of each reported set are used. Sets with fewer than two ids
            // are skipped.
            if (cameraIdList.size() >= 2) {
                String cameraId1 = (String) cameraIdList.get(0);
                String cameraId2 = (String) cameraIdList.get(1);
                boolean validConfiguration;
                try {
                    validConfiguration = Utils.isBackwardCompatible(this.cameraCompat, cameraId1)
                            && Utils.isBackwardCompatible(this.cameraCompat, cameraId2);
                } catch (CameraCheckException error) {
                    Utils.logDebug("Camera2CameraCoordinator",
                            "Concurrent camera id pair: (" + cameraId1 + ", " + cameraId2 + ") is not backward compatible");
                    // A pair whose check throws is skipped without being recorded.
                    continue;
                }

                if (validConfiguration) {
                    this.concurrentPairs.add(new HashSet(Arrays.asList(cameraId1, cameraId2)));
                    // Partners are recorded in both directions. For example, pair (0, 1) gives 0
                    // -> [1] and 1 -> [0]. An id found in several pairs builds up several
                    // partners.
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
     * One list of selectors per concurrent pair. Each selector filters on both the camera id and
     * its lens facing.
     */
    @Override
    public final List getConcurrentSelectors() {
        List concurrentSelectors = new ArrayList();
        Iterator pairIterator = this.concurrentPairs.iterator();

        while (pairIterator.hasNext()) {
            Set cameraIds = (Set) pairIterator.next();
            List cameraSelectors = new ArrayList();
            Iterator idIterator = cameraIds.iterator();

            while (idIterator.hasNext()) {
                String cameraId = (String) idIterator.next();
                LinkedHashSet cameraFilters = new LinkedHashSet();
                cameraFilters.add(new O_2(cameraId, 1));

                try {
                    D_2 compat = this.cameraCompat;
                    int lensFacing = (Integer) compat.a(cameraId).a(CameraCharacteristics.LENS_FACING);
                    // A lens facing of -1 is rejected. A failed characteristics lookup is rethrown
                    // unchecked and ends the whole call.
                    Preconditions.checkArgument(lensFacing != -1, "The specified lens facing is invalid.");
                    cameraFilters.add(new Q0_2(lensFacing));
                } catch (c_2 e) {
                    throw new RuntimeException(e);
                }

                CameraSelector cameraSelector = new CameraSelector(cameraFilters);
                cameraSelectors.add(cameraSelector);
            }

            concurrentSelectors.add(cameraSelectors);
        }

        return concurrentSelectors;
    }

    @Override
    public final void removeListener(CameraCoordinator.Listener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final void addListener(CameraCoordinator.Listener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void setCameraInfos(List cameraInfos) {
        // Copies the list, so later changes to the caller's list do not reach the coordinator.
        this.cameraInfos = new ArrayList(cameraInfos);
    }

    @Override
    public final List getCameraInfos() {
        // Returns the internal list itself, so callers see it being cleared when the state leaves
        // 2 or on shutdown.
        return this.cameraInfos;
    }

    /**
     * Returns the first recorded partner that is also among the current camera infos. Returns null
     * if the id was never paired or if none of its partners is present.
     */
    @Override
    public final String getPairedCameraId(String cameraId) {
        if (!this.pairedCameraIds.containsKey(cameraId)) {
            return null;
        }
        for (String pairedId : (List<String>) this.pairedCameraIds.get(cameraId)) {
            for (CameraInfo cameraInfo : (ArrayList<CameraInfo>) this.cameraInfos) {
                com.google.android.material.carousel.d_2 cameraInfoImpl;
                // Camera2 infos may be direct or wrapped. Any other implementation fails the state
                // check.
                if (cameraInfo instanceof q0_2) {
                    cameraInfoImpl = ((q0_2) cameraInfo).h;
                } else {
                    Q_2 internalInfo = ((Q_2) cameraInfo).g();
                    Preconditions.checkState(internalInfo instanceof androidx.camera.camera2.internal.Q_2,
                            "CameraInfo doesn't contain Camera2 implementation.");
                    cameraInfoImpl = ((androidx.camera.camera2.internal.Q_2) internalInfo).h;
                }

                q0_2 cameraInfoInternal = (q0_2) cameraInfoImpl.Z;
                String cameraId2 = cameraInfoInternal != null ? cameraInfoInternal.f : ((androidx.camera.camera2.internal.Q_2) cameraInfoImpl.Y).f;
                if (pairedId.equals(cameraId2)) {
                    return pairedId;
                }
            }
        }
        return null;
    }

    @Override
    public final void setState(int state) {
        // Listeners get the old and new state before the field changes. Setting the same state
        // again notifies no one.
        if (state != this.state) {
            Iterator listenerIterator = this.listeners.iterator();

            while (listenerIterator.hasNext()) {
                CameraCoordinator.Listener listener = (CameraCoordinator.Listener) listenerIterator.next();
                listener.onStateChanged(this.state, state);
            }
        }

        // Leaving state 2 drops the stored camera infos.
        if (this.state == 2 && state != 2) {
            this.cameraInfos.clear();
        }

        this.state = state;
    }

    /**
     * Empties every collection and returns to state 0. The pairs found at construction are not
     * rebuilt afterwards.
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
