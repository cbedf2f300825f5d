/*
 * Builds and caches a list of recording settings, one per CamcorderProfile quality id the device
 * reports, tied to the last Camera passed in. Both fields are shared static state. A call with the
 * same camera reuses the cached list. A different camera clears and refills that same list object,
 * so earlier holders of it see its contents change.
 */
package com.luck.picture.lib.media.record;

import android.hardware.Camera;
import android.media.CamcorderProfile;

import java.util.ArrayList;
import java.util.List;

public class MVideoRecordParamsUtil {
	public static List<MVideoRecordParams> paramsList;
	public static Camera mCamera;

	public static List<MVideoRecordParams> getParamsList(Camera camera) {
		if (camera == null) {
			return null;
		}
		// Rebuilds only when the camera changed or nothing is cached yet; a null camera returns
		// null before the cache is touched.
		if (mCamera != camera || paramsList == null) {
			mCamera = camera;
			if (paramsList == null) {
				paramsList = new ArrayList<MVideoRecordParams>();
			}
			paramsList.clear();
			// Tries quality ids 0 through 7 and skips any id whose lookup throws or returns null,
			// so the list may hold fewer than eight entries, or none.
			for (int i = 0; i < 8; i++) {
				CamcorderProfile camcorderProfile;
				try {
					camcorderProfile = CamcorderProfile.get(i);
					if (camcorderProfile != null) {
						MVideoRecordParams recordParams = new MVideoRecordParams();
						recordParams.setFrameHeight(camcorderProfile.videoFrameHeight);
						recordParams.setFrameWidth(camcorderProfile.videoFrameWidth);
						recordParams.setFrameRate(camcorderProfile.videoFrameRate);
						recordParams.setVideoBitRate(camcorderProfile.videoBitRate);

						recordParams.setFormat(camcorderProfile.fileFormat);
						recordParams.setVideoEncoder(camcorderProfile.videoCodec);
						recordParams.setAudioEncoder(camcorderProfile.audioCodec);

						paramsList.add(recordParams);
					}
				} catch (Exception e) {
				}
			}

		}

		return paramsList;
	}
}
