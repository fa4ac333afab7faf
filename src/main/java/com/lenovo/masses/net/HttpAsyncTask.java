/*
 * Runs one HTTP request off the main thread and hands the outcome back to HttpService.
 * doInBackground takes the first HttpRequest, copies its ThreadMessage into a new
 * HttpReturnMessage and routes by method. POST goes through Apache DefaultHttpClient with the
 * parameter map sent as a form body, and GET goes through HttpURLConnection with the map appended
 * as a query string. Failures are stored on the message as resultException rather than thrown.
 * onPostExecute then passes the filled message to HttpService.receiveResult on the main thread,
 * which picks dispatch or error handling from that field.
 */
package com.lenovo.masses.net;

import android.os.AsyncTask;
import android.os.Environment;
import android.text.format.DateFormat;

import com.lenovo.masses.log.DebugLog;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.base.BaseApp;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.utils.MGExtendUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class HttpAsyncTask extends AsyncTask<HttpRequest, Integer, HttpReturnMessage> {


    public static final String TAG = "HttpService";

    @Override
    protected HttpReturnMessage doInBackground(HttpRequest... params) {
        HttpReturnMessage httpReturnMessage = new HttpReturnMessage();

        // With no request, the returned message carries a NullPointerException and no
        // ThreadMessage.
        if (params != null && params.length != 0) {
            HttpRequest httpRequest = params[0];
            httpReturnMessage.setThreadMessage(httpRequest.getThreadMessage());
            // The request key is used as the URL; it is held in a StringBuffer because getContent
            // appends the query string to it.
            StringBuffer requestKey = new StringBuffer(httpRequest.getRequestKey());
            Map<String, String> headers = httpRequest.getHeaders();
            // Any method other than GET or POST leaves the message untouched: no content, no
            // exception, and isSuccess at its default of false.
            switch (httpRequest.getMethod()) {
                case GET:
                    getContent(httpReturnMessage, requestKey, headers);
                    break;
                case POST:
                    postContent(httpReturnMessage, requestKey, headers);
                    break;
                default:
                    break;
            }
        } else {
            Exception e = new NullPointerException();
            httpReturnMessage.setResultException(e);
        }

        return httpReturnMessage;

    }

    @Override
    protected void onPostExecute(HttpReturnMessage result) {

        super.onPostExecute(result);
        // onPostExecute runs on the main thread, so receiveResult and the dispatch and broadcast
        // it performs run there too.
        HttpService.receiveResult(result);
    }


    /**
     * 执行HTTP POST请求。
     */
    private void postContent(HttpReturnMessage httpReturnMessage, StringBuffer requestKey, Map<String, String> headers) {


        URI url = null;
        try {
            url = new URI(requestKey.toString());
        } catch (URISyntaxException e) {
            httpReturnMessage.setResultException(e);
        }
        // HTTPS is detected by substring: if the URL contains the text of the string resource
        // named HTTPS, the client comes from HttpClientFactory; otherwise a plain
        // DefaultHttpClient is used.
        boolean https = requestKey.toString().indexOf(BaseApp.AppContext.getString(BaseActivity.getIdByName("HTTPS", BaseActivity.ResourceType.string))) >= 0;
        DefaultHttpClient client = null;
        if (https) {
            client = HttpClientFactory.createClient();
        } else {
            client = new DefaultHttpClient();
        }
        HttpPost httpPost = new HttpPost(url);
        // 设置参数
        List<NameValuePair> list = new ArrayList<NameValuePair>();

        // Despite the parameter name, the entries of the headers map become form fields in the
        // request body, not HTTP headers; for example {id=7} is sent as the UTF-8 encoded body
        // id=7.
        for (String key : headers.keySet()) {
            list.add(new BasicNameValuePair(key, headers.get(key)));
        }

        try {
            httpPost.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            httpReturnMessage.setResultException(e);
        }

        // Two real HTTP headers are set: key is always sent, with the value produced by
        // MGExtendUtil.decode, and brbh is sent only when HospitalDataStore holds a patient.
        httpPost.addHeader("key", MGExtendUtil.decode("dkdrojd^Zez^pjzlc0U"));

        Patient patient = HospitalDataStore.getPatient();
        if (patient != null) {
            httpPost.addHeader("brbh", patient.getBRBH());
        }
        // Both the connect timeout and the socket read timeout are 30000 ms, that is 30 seconds.
        client.getParams().setIntParameter("http.connection.timeout", 30000);
        client.getParams().setParameter("http.socket.timeout", 30000);

        //关闭自动重连
        client.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(0, false));

        // When execute throws, httpResponse stays null, so only the exception is recorded and
        // isSuccess keeps its default of false; with zero retries configured, this happens on the
        // first I/O failure.
        HttpResponse httpResponse = null;
        try {
            httpResponse = client.execute(httpPost);
        } catch (ClientProtocolException e) {
            httpReturnMessage.setResultException(e);
        } catch (IOException e) {
            httpReturnMessage.setResultException(e);
        }
        if (httpResponse != null && httpResponse.getStatusLine() != null) {
            String response = null;
            try {
                // The body is read as UTF-8 before the status is checked, so a non-200 reply also
                // carries its body as resultContent, with isSuccess false and no exception.
                response = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    httpReturnMessage.setResultContent(response);
                    httpReturnMessage.setSuccess(true);
                } else {
                    DebugLog.log("4:服务器回调失败:" + response);
                    writeErrorLog(response);

                    httpReturnMessage.setResultContent(response);
                    httpReturnMessage.setSuccess(false);

                }

            } catch (ParseException e) {
                httpReturnMessage.setResultException(e);
            } catch (IOException e) {
                httpReturnMessage.setResultException(e);
            }
        }

    }


    private void getContent(HttpReturnMessage httpReturnMessage, StringBuffer requestKey, Map<String, String> headers) {

        HttpURLConnection connection = null;

        try {
            if (headers != null && headers.size() > 0) {
                requestKey.append("?");
                boolean first = true;
                for (String key : headers.keySet()) {
                    String value = headers.get(key);
                    // 参数之间用&分隔
                    if (!first) {
                        requestKey.append("&");
                    }
                    first = false;
                    requestKey.append(key).append("=").append(value);
                }
            }
            URL url = null;

            // For i_UpdateURL, the URL comes from the i_updateURL string resource and the query
            // built above is not used.
            if (httpReturnMessage.getThreadMessage().getOperateCode() == OperateCode.i_UpdateURL) {
                String updateURL_url = BaseApp.AppContext.getString(BaseActivity.getIdByName("i_updateURL", BaseActivity.ResourceType.string));
                url = new URL(updateURL_url);
            } else {
                url = new URL(requestKey.toString());
            }


            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Only the connect timeout is set, and reading keeps the HttpURLConnection default
            // read timeout of 0, which waits without limit.
            connection.setDoOutput(false);
            connection.setDoInput(true);
            connection.setConnectTimeout(30000);
            connection.connect();
            // Content is read only for status 200; for any other status, resultContent keeps its
            // empty default.
            if (connection.getResponseCode() == 200) {
                httpReturnMessage.setResultContent(readByteContent(connection));
            }

            httpReturnMessage.setSuccess(true);

        } catch (Exception e) {
            httpReturnMessage.setResultException(e);
        } finally {
            if (connection != null) {
                try {
                    connection.getInputStream().close();
                    connection.disconnect();
                } catch (IOException e) {
                    httpReturnMessage.setResultException(e);
                }
            }
        }

    }

    /**
     * 读取响应
     */

    private String readByteContent(HttpURLConnection connection) throws IOException {

        // 得到内容
        InputStream in = connection.getInputStream();
        // Decodes the body as UTF-8 and joins lines with no separator, because readLine drops line
        // endings; a two-line body a and b comes back as ab.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
        StringBuffer content = new StringBuffer();
        String line = null;

        while ((line = reader.readLine()) != null) {
            content.append(line);
        }
        // Closing the reader also closes the connection's input stream.
        reader.close();

        return content.toString();
    }

    /**
     * Saves one error body to its own file in the HospitalMasses directory on external storage,
     * and does nothing when storage is not mounted; the directory is created on first use.
     */
    private void writeErrorLog(String response) {

        //判断是否挂载了SD卡
        String savePath = "";
        File savedir = null;
        String storageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            savePath = Environment.getExternalStorageDirectory().getPath();
            savedir = new File(savePath + "/HospitalMasses");
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        } else {
            return;
        }

        // The file name carries the time to the second, with kk giving hours 1 to 24, so two
        // errors in the same second share one name and the later one overwrites the earlier, since
        // the stream is opened without append.
        CharSequence nowDate = DateFormat.format("yyyyMMdd_kkmmss", System.currentTimeMillis());

        String  logPath=savedir.getAbsolutePath() + "/error_" + nowDate + ".log";
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(logPath);
            // The writer uses the platform default charset, and closing the BufferedWriter also
            // closes the writer and stream beneath it; an IOException is only printed, never
            // reported in the result.
            OutputStreamWriter outWriter = new OutputStreamWriter(outStream);
            BufferedWriter writer = new BufferedWriter(outWriter);
            writer.write(response);
            writer.newLine();
            writer.close();
            outWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
