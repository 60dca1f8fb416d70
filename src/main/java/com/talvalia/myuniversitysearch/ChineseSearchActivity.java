/*
 * Screen that takes a typed query or a picture, sends pictures to SearchClient for recognition,
 * and shows one native express ad in a container. onCreate binds the views and hands this activity
 * to a separate listener object for each click. Gallery and camera returns arrive in
 * onActivityResult, which works out a file path and calls searchByImage; the recognition outcome
 * goes to a RecognitionCallback. The stored integer under "rusult_text1" is read into resultCode
 * at creation and on every resume, and is set to 30 when a camera permission is refused with no
 * further prompt. onDestroy releases the ad view and clears the handler's queue.
 */
package com.talvalia.myuniversitysearch;

import app.util.ImageFileUtil;
import app.ocr.sdk.client.model.RecognizeParams;
import app.ocr.sdk.client.SearchClient;
import app.ui.listeners.CameraPermissionClickListener;
import app.ui.listeners.helper.RecognitionLoadingDialog;
import app.ui.listeners.RecognitionCallback;
import app.ui.listeners.FinishClickListener;
import app.ui.listeners.HideResultViewsListener;
import app.ui.listeners.StartSearchThreadListener;
import app.ui.listeners.ClearInputListener;
import app.ui.listeners.PasteTextListener;
import app.ui.listeners.ChineseWebSearchListener;
import app.ui.listeners.ChineseWebSearchFallbackListener;
import app.ui.listeners.PickImageListener;
import app.ui.listeners.CameraOcrListener;
import app.text.DebugTextHelper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.util.List;

/**
 * Implements the ad listener itself, so the loader created in onCreate calls back into this
 * instance.
 */
public class ChineseSearchActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {
	//本地永久存储
	public SharedPreferences prefs;

	public ImageView searchButton;
	public RelativeLayout inputBackLayout;

	//传图结果展示
	public LinearLayout resultLayout;
	public RelativeLayout noResultLayout;
	public ImageView closeImage;
	//loading
	public RelativeLayout loadingLayout;

	/**
	 * Set from outside through setHandler; onDestroy removes whatever it still has queued.
	 */
	public Handler handler;
	public TextView infoText;
	public EditText inputField;
	public RecognitionLoadingDialog loadingDialog;

	public ImageView searchIcon;
	public  ImageView creamSearchIcon;
	public RelativeLayout retryLayout;
	/**
	 * Checked on a return with request code 2; a missing entry is requested with code 1, the only
	 * code onRequestPermissionsResult acts on.
	 */
	public static String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

	public ImageView bankImage;
	/**
	 * Path of the last image passed to searchByImage; null when the pick gave no path.
	 */
	public String imagePath;

	//拍照，ocr
	public Button cameraButton;
	public Button galleryButton;
	/**
	 * Copy of the stored "rusult_text1" value, 0 until something is stored; refreshed by
	 * loadResultCode.
	 */
	public int resultCode=0;
	public  NativeExpressAD adLoader;
	public NativeExpressADView adView;
	public ViewGroup adContainer;
	/**
	 * While true, onADLoaded keeps the new ad view but neither adds nor renders it.
	 */
	public boolean adSuppressed;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (getSupportActionBar() != null) {
			getSupportActionBar().hide();
		}
		// The light status bar flag is applied from API 23 (M), where it was introduced.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		setContentView(R.layout.activity_searchzuowen);



		adContainer=findViewById(R.id.container);
		adSuppressed=false;

		try {
			// Asks for one full-width, auto-height ad; the answer arrives in onADLoaded or onNoAD.
			adLoader = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_AD_POSITION_ID", this);
			adLoader.loadAD(1);
		} catch (NumberFormatException e) {
		}


		loadingDialog = new RecognitionLoadingDialog(this);
		loadingDialog.setCancelable(false);
		infoText = findViewById(R.id.info_text_view);
		inputBackLayout = findViewById(R.id.input_back);
		searchIcon=findViewById(R.id.img_search);
		searchButton = findViewById(R.id.serach);
		retryLayout=findViewById(R.id.try_agin);
		inputField = findViewById(R.id.et_input);
		loadingLayout = findViewById(R.id.load_spot);
		closeImage=findViewById(R.id.re_than_close);

		bankImage = findViewById(R.id.ig_bank_look);

		resultLayout = findViewById(R.id.activity_general);
		noResultLayout = findViewById(R.id.activity_no);

		inputField.setFocusable(true);
		inputField.setFocusableInTouchMode(true);
		// Focus starts in the input field so typing can begin at once.
		inputField.requestFocus();
		inputBackLayout.setOnClickListener(new FinishClickListener(this));
		creamSearchIcon=findViewById(R.id.img_creamersearch);
		// Must be assigned before loadResultCode, which reads from it.
		prefs=getSharedPreferences("MyResult1", MODE_PRIVATE);
		loadResultCode();
		closeImage.setOnClickListener(new HideResultViewsListener(this));

		if (infoText.getText() == null) {
			noResultLayout.setVisibility(View.VISIBLE);
			resultLayout.setVisibility(View.GONE);
		}
		loadingLayout.setOnClickListener(new StartSearchThreadListener(this));

		inputField.setOnClickListener(new ClearInputListener(this));
		creamSearchIcon.setOnClickListener(new PasteTextListener(this));
		searchButton.setOnClickListener(new ChineseWebSearchListener(this));
		searchIcon.setOnClickListener(new ChineseWebSearchFallbackListener(this));
		galleryButton = findViewById(R.id.gallery_button);
		galleryButton.setOnClickListener(new PickImageListener(this));
		cameraButton = findViewById(R.id.camera_button);
		cameraButton.setOnClickListener(new CameraOcrListener(this));

		// The answer arrives with request code 100, which onRequestPermissionsResult does not act on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
		}


		retryLayout.setOnClickListener(new CameraPermissionClickListener(this));
	}

	/**
	 * Request codes: 101 is a gallery pick, 102 a camera capture, and 2 a return that re-checks
	 * the camera permission.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 101 ){
			if(resultCode == RESULT_OK){
				Uri uri = data.getData();
				// The content URI is queried to turn it into a file path; a null cursor makes the
				// URI's own path the file path.
				Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
				String thePath;
				if (cursor == null) {
					thePath = uri.getPath();
				} else {
					int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					// No row, or a provider without the data column, gives no path.
					thePath = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : null;
					cursor.close();
				}
				// A null path still reaches searchByImage, which then shows the no-result layout.
				searchByImage(thePath);
			}
		}
		if (requestCode == 102 ){
			if(resultCode == RESULT_OK){
				// The camera result carries no path, so the image is read from ImageFileUtil's
				// output file.
				String imagePath1 = ImageFileUtil.getOutputFile(getApplicationContext()).getAbsolutePath();
				searchByImage(imagePath1);
			}
		}
		if (requestCode ==2){
			// With the single camera entry, this asks at most once.
			for (String permission : cameraPermissions) {
				if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this, cameraPermissions, 1);
				}
			}
		}
	}

	/**
	 * Builds recognition params with direction detection and the file under key "image" (null when
	 * the path is null), records the path and switches between the result and no-result layouts.
	 * It then starts recognition with a RecognitionCallback bound to this activity.
	 */
	public final void searchByImage(final String imagePath) {
		final RecognizeParams params = new RecognizeParams();
		params.setDetectDirection(true);
		File file = imagePath != null ? new File(imagePath) : null;
		params.fileMap.put("image", file);
		this.imagePath = imagePath;
		if (this.imagePath != null) {
			noResultLayout.setVisibility(View.GONE);
			resultLayout.setVisibility(View.VISIBLE);
		} else {
			noResultLayout.setVisibility(View.VISIBLE);
			resultLayout.setVisibility(View.GONE);
		}
		final SearchClient client = SearchClient.getInstance(this);
		client.recognize(params, new RecognitionCallback(this));
	}


	/**
	 * Stores the handler on the activity and returns the same handler, so a caller can assign and
	 * use it in one expression.
	 */
	public static Handler setHandler(ChineseSearchActivity activity, Handler handler) {
		activity.handler = handler;
		return handler;
	}

	/**
	 * Static accessors like this one each return a single field of the given activity.
	 */
	public static RelativeLayout getNoResultLayout(ChineseSearchActivity activity) {
		return activity.noResultLayout;
	}

	/**
	 * Does nothing when no view has focus.
	 */
	public static void hideKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public static LinearLayout getResultLayout(ChineseSearchActivity activity) {
		return activity.resultLayout;
	}

	public static RelativeLayout getLoadingLayout(ChineseSearchActivity activity) {
		return activity.loadingLayout;
	}

	public static String getImagePath(ChineseSearchActivity activity) {
		return activity.imagePath;
	}

	public static ImageView getCloseImage(ChineseSearchActivity activity) {
		return activity.closeImage;
	}

	public static ImageView getBankImage(ChineseSearchActivity activity) {
		return activity.bankImage;
	}

	public static RecognitionLoadingDialog getLoadingDialog(ChineseSearchActivity activity) {
		return activity.loadingDialog;
	}

	public static Handler getHandler(ChineseSearchActivity activity) {
		return activity.handler;
	}

	public static TextView getInfoText(ChineseSearchActivity activity) {
		return activity.infoText;
	}

	public static EditText getInputField(ChineseSearchActivity activity) {
		return activity.inputField;
	}

	public static int getResultCode(ChineseSearchActivity activity) {
		return activity.resultCode;
	}

	public static Button getCameraButton(ChineseSearchActivity activity) {
		return activity.cameraButton;
	}



	/**
	 * Reads "rusult_text1" into resultCode (0 when absent) and logs it. onCreate and onResume both
	 * call it, so a value written while the activity was away is picked up on return.
	 */
	public final void loadResultCode()
	{
		resultCode=prefs.getInt("rusult_text1",0);

		Log.i("resultcode1", DebugTextHelper.newBuilder("").append(resultCode).toString());
	}
	/**
	 * With no fill, the ad container stays as it was.
	 */
	@Override
	public void onNoAD(AdError adError) {

	}

	@Override
	public void onADLoaded(List<NativeExpressADView> list) {
		// The previous ad view is destroyed before it is replaced, since each load delivers a new
		// view.
		if (adView != null) {
			adView.destroy();
		}

		if (adContainer.getVisibility() != View.VISIBLE) {
			adContainer.setVisibility(View.VISIBLE);
		}
		if (adContainer.getChildCount() > 0) {
			adContainer.removeAllViews();
		}
		// Only the first ad is used, matching the single ad that loadAD asked for.
		adView = list.get(0);
		if(adSuppressed == false) {
			adContainer.addView(adView);
			adView.render();
		}

	}

	@Override
	public void onRenderFail(NativeExpressADView nativeExpressADView) {

	}

	@Override
	public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

	}

	@Override
	public void onADExposure(NativeExpressADView nativeExpressADView) {

	}

	@Override
	public void onADClicked(NativeExpressADView nativeExpressADView) {

	}

	/**
	 * Closing empties the container but keeps adView, which onDestroy or the next load destroys.
	 */
	@Override
	public void onADClosed(NativeExpressADView nativeExpressADView) {
		if(adContainer != null && adContainer.getChildCount() > 0){
			adContainer.removeAllViews();
		}
	}

	@Override
	public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// onADLoaded may never have run, so adView can still be null here.
		if(adView != null){
			adView.destroy();
		}
		if (handler !=null) {
			// A null token removes all callbacks and messages, so queued work does not run after
			// the activity is gone.
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only code 1, the camera request made in onActivityResult, is handled; other codes, such
		// as 100, pass through.
		if (requestCode == 1) {

			for (int i = 0; i < permissions.length; i++) {
				Log.i("requestCode==", "" + requestCode + grantResults[i]);
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					//用户选择了"不再询问"
					if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
						// Stores 30 under "rusult_text1"; loadResultCode turns it into resultCode
						// on the next resume.
						SharedPreferences.Editor editor = prefs.edit();
						editor.putInt("rusult_text1", 30);
						editor.apply();
					}

				}
			}


		}
	}

	@Override
	public void onResume() {
		super.onResume();

		loadResultCode();
	}
}
