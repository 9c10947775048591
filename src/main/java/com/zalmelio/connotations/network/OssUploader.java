/*
 * Uploads local files to an OSS bucket through the OSS SDK and returns the public address of each
 * stored object. One shared instance holds the client, and initialize must run before uploadFile;
 * isInitialized reports whether it has. initialize creates a credentials provider pointed at the
 * auth-server URL and stores the endpoint and bucket. uploadFile reuses these both for the request
 * and for building the returned address.
 */
package com.zalmelio.connotations.network;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public class OssUploader
{
	private static OssUploader instance;
	private OssUploader(Context context)
	{
		this.context = context;
	}

	/**
	 * Only the first caller's context is kept; later calls return the same instance whatever
	 * context they pass.
	 */
	public static OssUploader getInstance(Context context)
	{
		if (instance == null)
		{
			synchronized (OssUploader.class)
			{
				if (instance == null)
				{
					instance = new OssUploader(context);
				}
			}
		}
		return instance;
	}
	
	final Context context;
	OSS ossClient;
	private String bucketName;
	private String endpoint;

	public boolean isInitialized()
	{
		return ossClient != null;
	}
	
    public void initialize(String authServerUrl, String endpoint, String bucketName)
    {
        this.bucketName = bucketName;
        this.endpoint = endpoint;
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(authServerUrl);
        ClientConfiguration conf = new ClientConfiguration();
        // Connection and socket timeouts are 15 seconds each, at most 5 requests run at once, and
        // a failed request is retried up to twice.
        conf.setConnectionTimeout(15000);
        conf.setSocketTimeout(15000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        // An endpoint given as an address (a store on this machine) is addressed path-style, with
        // the endpoint as the Host header; named endpoints are not affected.
        conf.setIpWithHeader(endpoint);
        ossClient = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider, conf);
    }

    public String uploadFile(String dir, String fileName) throws Exception
	{
		// The object key keeps only the file's extension. With dir "avatar", fileName
		// "/sdcard/a.jpg" and a clock of 5000 ms, des is "avatar/5000.jpg". fileName must contain
		// a dot, because a lastIndexOf result of -1 makes substring throw.
		int index = fileName.lastIndexOf(".");
		String substring = fileName.substring(index);
		String des = dir + "/" + System.currentTimeMillis() + substring;
		// 构造上传请求
		PutObjectRequest put = new PutObjectRequest(bucketName, des, fileName);
		try
		{
			ossClient.putObject(put);
		}
		catch (ClientException e)
		{
			// 本地异常，如网络异常等
			e.printStackTrace();
			// Both kinds of failure are logged and then rethrown as a bare Exception, so callers
			// learn only that the upload failed.
			throw new Exception();
		}
		catch (ServiceException e)
		{
			// 服务异常
			e.printStackTrace();
			OSSLog.logError("RequestId", e.getRequestId());
			OSSLog.logError("ErrorCode", e.getErrorCode());
			OSSLog.logError("HostId", e.getHostId());
			OSSLog.logError("RawMessage", e.getRawMessage());
			throw new Exception();
		}
		// The address uses https, takes the bucket name as a subdomain of the endpoint, and ends
		// with the object key.
		return "https://" + bucketName + "." + endpoint + "/" + des;
	}

}
