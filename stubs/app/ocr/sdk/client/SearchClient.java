// Stands in for the vendor OCR SDK client (Baidu OCR's OCR singleton: recognizeGeneralBasic and
// initAccessToken). Recognition hands the image to Debian's tesseract on a worker thread; the
// licence call always refuses, since this build has no licence for the vendor service.
package app.ocr.sdk.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.ocr.sdk.api.OcrCallback;
import app.ocr.sdk.api.exception.OcrException;
import app.ocr.sdk.api.model.OcrLine;
import app.ocr.sdk.api.model.OcrResult;
import app.ocr.sdk.client.model.RecognizeParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SearchClient {

    /** Settings: the daily limit ("daily_limit") and today's count ("day", "count"). */
    public static final String PREFS = "ocr_client";
    public static final int DEFAULT_DAILY_LIMIT = 500;

    public static final int ERROR_DAILY_LIMIT = 17;
    public static final int ERROR_IMAGE = 216201;
    public static final int ERROR_RECOGNIZE = 216630;
    public static final int ERROR_LICENCE = 283501;

    private static SearchClient instance;

    private Context context;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** One client; it keeps the latest caller's application context for its settings. */
    public static synchronized SearchClient getInstance(Context context) {
        if (instance == null) {
            instance = new SearchClient();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** Recognises params.fileMap "image"; the result (OcrResult) or error comes on the main thread. */
    public void search(RecognizeParams params, OcrCallback callback) {
        File image = params.fileMap.get("image");
        worker.execute(() -> {
            try {
                OcrResult result = new OcrResult();
                for (String text : recognizeLines(image)) {
                    OcrLine line = new OcrLine();
                    line.text = text;
                    result.lines.add(line);
                }
                onMain(() -> callback.onResult(result));
            } catch (OcrException e) {
                onMain(() -> callback.onError(e));
            }
        });
    }

    /** As search, in the vendor's shape: a.b.b.a.b.c or a.b.b.a.a.a_2. */
    public void recognize(RecognizeParams params, a.b.b.a.f listener) {
        File image = params.fileMap.get("image");
        worker.execute(() -> {
            try {
                a.b.b.a.b.c result = new a.b.b.a.b.c();
                for (String text : recognizeLines(image)) {
                    a.b.b.a.b.d line = new a.b.b.a.b.d();
                    line.a = text;
                    result.a.add(line);
                }
                onMain(() -> listener.a(result));
            } catch (OcrException e) {
                a.b.b.a.a.a_2 error = new a.b.b.a.a.a_2(e.code, e.getMessage());
                onMain(() -> listener.a(error));
            }
        });
    }

    /** The licence call: always refused, on the main thread after this call returns. */
    public void register(a.b.b.a.f listener, Context context) {
        a.b.b.a.a.a_2 error = new a.b.b.a.a.a_2(ERROR_LICENCE,
                "licence校验失败：本应用没有有效的授权文件（aip.license），无法获取token");
        onMain(() -> listener.a(error));
    }

    /** Runs on the worker: counts the request, then the engine's lines, blank ones dropped. */
    private List<String> recognizeLines(File image) {
        countToday();
        if (image == null || !image.canRead()) {
            throw new OcrException(ERROR_IMAGE, "图片无法读取：" + image);
        }
        try {
            Process process = new ProcessBuilder("tesseract", image.getAbsolutePath(), "stdout",
                    "-l", "chi_sim+eng").start();
            process.getOutputStream().close();
            String out = readAll(process.getInputStream());
            String err = readAll(process.getErrorStream());
            if (process.waitFor() != 0) {
                throw new OcrException(ERROR_RECOGNIZE, "识别失败：" + err.trim());
            }
            List<String> lines = new ArrayList<>();
            for (String line : out.split("\n")) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
            return lines;
        } catch (IOException e) {
            throw new OcrException(ERROR_RECOGNIZE, "识别失败：" + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new OcrException(ERROR_RECOGNIZE, "识别失败：已中断");
        }
    }

    /** Past the daily limit, error 17. */
    private void countToday() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        int count = today.equals(prefs.getString("day", "")) ? prefs.getInt("count", 0) : 0;
        if (count >= prefs.getInt("daily_limit", DEFAULT_DAILY_LIMIT)) {
            throw new OcrException(ERROR_DAILY_LIMIT, "今日识别次数已达上限");
        }
        prefs.edit().putString("day", today).putInt("count", count + 1).apply();
    }

    private static void onMain(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) != -1; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString(StandardCharsets.UTF_8.name());
    }
}
