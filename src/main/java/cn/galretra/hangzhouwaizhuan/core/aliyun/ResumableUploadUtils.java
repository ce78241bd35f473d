/*
 * Starts an asynchronous resumable upload of one local file to an OSS bucket. It keeps a record
 * directory so an interrupted upload can continue, and it reports progress on the shared
 * notification and dialog bars for anything but .jpg files. resumableUpload builds the request on
 * the first call and hands it to the client. When a client failure is caused by I/O, it waits
 * three seconds and calls itself again with the same record directory and request, so the client
 * resumes from its record. The caller learns the outcome only through the listener: "success" on
 * completion, or the exception message on a failure that is not retried.
 */
package cn.galretra.hangzhouwaizhuan.core.aliyun;

import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderProgressUtils;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;
import java.io.IOException;

public class ResumableUploadUtils {
	private OSS oss;
	private String testBucket;
	private String testObject;
	private String uploadFilePath;
	/**
	 * The last reported fraction, from 0 to 1. It is static and shared by every instance, so a
	 * retry can pass on the value reached before the failure.
	 */
	private static float progress;

	public ResumableUploadUtils(OSS oss, String testBucket, String testObject,
			String uploadFilePath) {
		this.oss = oss;
		this.testBucket = testBucket;
		this.testObject = testObject;
		this.uploadFilePath = uploadFilePath;
	}

	public void resumableUpload(String recordDirectory, final ObjectMetadata metadata, float progress, final String fileExtension, ResumableUploadRequest request, CallBackListener<String> callBackListener) {
		// Shows both bars at the given starting fraction before the upload begins; .jpg uploads
		// show none.
		if (!".jpg".equalsIgnoreCase(fileExtension)) {
			ResumableUploadUtils.progress = progress;
			ReminderProgressUtils.getInstance().setNotificationwithProgressBar("上传中", ResumableUploadUtils.progress);
			ReminderProgressUtils.getInstance().setDialogwithProgressBar("正在努力上传中...", ResumableUploadUtils.progress);
		}

		// 断点记录目录
		final String finalRecordDirectory = (StringUtils.isBlank(recordDirectory)) ? FileUtils.VideoCacheSD + File.separator + "oss_record/" + System.currentTimeMillis() + "/" : recordDirectory;
		// With no directory given, a new one is made under the video cache and named with the
		// current time in milliseconds, so each fresh upload gets its own record. A retry passes
		// this same path back in.
		File recordFile = new File(finalRecordDirectory);

		if (!recordFile.exists()) {
			recordFile.mkdirs();
		}
		// A null request means a first attempt. Retries pass back the existing request, which
		// keeps its metadata, record directory and progress callback.
		if (request == null) {
			request = new ResumableUploadRequest(testBucket, testObject, uploadFilePath, finalRecordDirectory);

			request.setMetadata(metadata);

			// 取消时不删除断点记录
			request.setDeleteUploadOnCancelling(false);
			// 设置进度回调
			if (request.getProgressCallback() == null) {
				request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {

					@Override
					public void onProgress(ResumableUploadRequest progressRequest,
										   long currentSize, long totalSize) {
						Loger.d("resumableUpload", "currentSize: " + currentSize + " totalSize: "
								+ totalSize);
						// Tests the last four characters of the upload path rather than the
						// fileExtension argument. For example, 1048576 of 4194304 bytes gives a
						// fraction of 0.25.
						String e = uploadFilePath.substring(uploadFilePath.length() - 4, uploadFilePath.length());
						if (!".jpg".equalsIgnoreCase(e)) {
							ResumableUploadUtils.progress = (currentSize / (float) totalSize);
							ReminderProgressUtils.getInstance().setNotificationwithProgressBar("上传中", ResumableUploadUtils.progress);
							ReminderProgressUtils.getInstance().setDialogwithProgressBar("正在努力上传中...", ResumableUploadUtils.progress);
						}

					}
				});
			}
		}
		// Returns at once; success or failure arrives later on the client's callback thread.
		oss.asyncResumableUpload(request,
				new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
					@Override
					public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
						Loger.d("resumableUpload", "success!");
						uploadFilePath.substring(uploadFilePath.length() - 4, uploadFilePath.length());
						callBackListener.onSuccess("success");
					}

					@Override
					public void onFailure(ResumableUploadRequest request,
                                          ClientException clientException, ServiceException serviceException) {
						// Only a failure to reach the server (a client exception from an I/O error) is tried
						// again. A refusal by the server (bad key, denied bucket) or a local failure (a
						// missing file) won't pass on another attempt, so it goes to the listener.
						if (serviceException != null || !(clientException.getCause() instanceof IOException)) {
							callBackListener.onFail(serviceException != null ? serviceException.getMessage() : clientException.getMessage());
							return;
						}

						try {

							// Waits three seconds on the callback thread before each new attempt.
							Thread.sleep(3000);
						} catch (InterruptedException e) {
							// An interrupted wait is only printed, and the retry still goes ahead.
							e.printStackTrace();
						}

						Loger.e("resumableUpload","Try again! "+ finalRecordDirectory);
						// Reuses the same record directory and request so the client picks up from
						// the parts already recorded. This repeats for as long as failures remain
						// I/O client errors.
						resumableUpload(finalRecordDirectory, metadata, ResumableUploadUtils.progress, fileExtension, request, callBackListener);
					}
				});
	}
}
