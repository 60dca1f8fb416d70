/*
 * Screen that recognizes text from a picture and prints the result as a PDF. onCreate binds the
 * views and then clicks the camera button, so capture starts on entry. Gallery and camera returns
 * pass through onActivityResult to showImage, which displays the bitmap and sends the file to
 * SearchClient with a CopyResultListener. printDocument draws modelLayout page by page into a
 * PdfDocument, writes it to table.pdf in external storage and hands that path to the print service
 * through a PdfPrintAdapter.
 */
package com.talvalia.myuniversitysearch;

import app.util.ImageFileUtil;
import app.ocr.sdk.client.model.RecognizeParams;
import app.ocr.sdk.client.SearchClient;
import app.ui.listeners.CopyResultListener;
import app.ui.listeners.PdfPrintAdapter;
import app.ui.listeners.PickImageClickListener;
import app.ui.listeners.CopyProxyClickListener;
import app.ui.listeners.CopyCameraClickListener;
import app.ui.listeners.CopyFinishListener;
import app.ui.listeners.CopyCloseListener;
import app.ui.listeners.CopyPdfListener;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CopyActivity extends AppCompatActivity
{

	//返回按钮
	public RelativeLayout noBackLayout;
	public RelativeLayout pictureBackLayout;
	//图片结果
	public LinearLayout pictureResultLayout;
	public RelativeLayout noResultLayout;
	public RelativeLayout modelLayout;
	public String imagePath;
	public ImageView bankImage;
	public RelativeLayout printLayout;
	public TextView infoText;

	public RelativeLayout retryLayout;

	//拍照，ocr
	public Button cameraButton;

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		if (getSupportActionBar() != null) {
			getSupportActionBar().hide();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		setContentView(R.layout.activity_copy);


		modelLayout = findViewById(R.id.ll_model);

		new PdfDocument();


		infoText = findViewById(R.id.info_text_view);
		// Lets the user select and copy the recognized text.
		infoText.setTextIsSelectable(true);


		pictureResultLayout = findViewById(R.id.activity_generalpicture);
		pictureBackLayout = findViewById(R.id.generalpicture_back);

		noResultLayout = findViewById(R.id.activity_no);
		noBackLayout = findViewById(R.id.no_back);
		bankImage = findViewById(R.id.ig_bank_look);

		printLayout=findViewById(R.id.re_print);
		retryLayout=findViewById(R.id.try_agin);
		findViewById(R.id.gallery_button).setOnClickListener(new PickImageClickListener(this));
		retryLayout.setOnClickListener(new CopyProxyClickListener(this));
		//拍照，ocr
		cameraButton = findViewById(R.id.camera_button);
		cameraButton.setOnClickListener(new CopyCameraClickListener(this));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
		}


		// imagePath has not been set yet at this point, so the screen starts on the no-result
		// layout.
		if (imagePath == null) {
			noResultLayout.setVisibility(View.VISIBLE);
			pictureResultLayout.setVisibility(View.GONE);
		}


		noBackLayout.setOnClickListener(new CopyFinishListener(this));

		pictureBackLayout.setOnClickListener(new CopyCloseListener(this));
		printLayout.setOnClickListener(new CopyPdfListener(this));
		// Must come after the camera listener is set above, or the click would do nothing.
		cameraButton.performClick();
	}

	/**
	 * Static entry point that forwards to printDocument on the given activity.
	 */
	public static void writePdf(CopyActivity activity, PdfDocument myPdfDocument) throws FileNotFoundException {

		activity.printDocument(myPdfDocument);
	}

	/**
	 * Same flow as the search screen's image search, but it also shows the picture and hands the
	 * outcome to a CopyResultListener.
	 */
	public final void showImage(final String imagePath) {
		final RecognizeParams image = new RecognizeParams();
		image.setDetectDirection(true);
		File file = imagePath != null ? new File(imagePath) : null;
		image.fileMap.put("image", file);
		this.imagePath = imagePath;
		if (this.imagePath != null) {
			noResultLayout.setVisibility(View.GONE);
			pictureResultLayout.setVisibility(View.VISIBLE);
		} else {
			noResultLayout.setVisibility(View.VISIBLE);
			pictureResultLayout.setVisibility(View.GONE);
		}
		// decodeFile gives null when the path is null or unreadable, and a null bitmap leaves the
		// image view empty.
		Bitmap bitmap = BitmapFactory.decodeFile(this.imagePath);
		bankImage.setImageBitmap(bitmap);
		final SearchClient client = SearchClient.getInstance(this);
		client.recognize(image, new CopyResultListener(this));
	}

	public static Button getCameraButton(CopyActivity activity) {
		return activity.cameraButton;
	}

	public static String getImagePath(CopyActivity activity) {
		return activity.imagePath;
	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Uses the same codes as the search screen, 101 for a gallery pick and 102 for a camera
		// capture.
		if (requestCode == 101){
			if(resultCode == RESULT_OK){
				Uri uri = data.getData();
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
				showImage(thePath);
			}
		}
		if (requestCode == 102 ){
			if(resultCode == RESULT_OK){
				// The camera writes to ImageFileUtil's output file, so that file's path is used
				// instead of the result intent.
				String imagePath = ImageFileUtil.getOutputFile(getApplicationContext()).getAbsolutePath();
				showImage(imagePath);
			}

		}
	}

	/**
	 * Splits the text view's lines into pages of 30, each 30 line heights plus 20 tall and as wide
	 * as modelLayout. Example: 65 lines give 65/30 = 2 with remainder 5, so there are 3 pages;
	 * exactly 60 lines give 2.
	 */
	public final void printDocument(PdfDocument document) throws FileNotFoundException {
		String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS
		};
		ActivityCompat.requestPermissions(this,PERMISSIONS,4);

		int pageHeight = infoText.getLineHeight()*30;
		int lineNumber = infoText.getLineCount();
		int pageNumber;
		if(lineNumber%30 == 0) {
			pageNumber = lineNumber/30;//页数
		}
		else {
			pageNumber = (lineNumber/30)+1;//页数
		}
		for (int i = 0; i < pageNumber; i++) {

			PdfDocument.PageInfo pageInfo;


			pageInfo = new PdfDocument.PageInfo.Builder(modelLayout.getWidth(), pageHeight+20, 1).setContentRect(new Rect(100, 60, modelLayout.getWidth(), pageHeight+20)).create();

			PdfDocument.Page page = document.startPage(pageInfo);
			Canvas canvas = page.getCanvas();
			// shift the layout up so that page i shows its own block of 30 lines
			canvas.translate(0,-1*pageHeight*i);
			// Draws the whole layout each time; the translation and the page bounds decide which
			// part lands on the page.
			modelLayout.draw(canvas);
			document.finishPage(page);
		}
		// The name is fixed, so each print overwrites the previous table.pdf.
		String path = Environment.getExternalStorageDirectory() + File.separator + "table.pdf";

		File file=new File(path);

		try (FileOutputStream fos = new FileOutputStream(file)) {
			document.writeTo(fos);
		} catch (IOException e) {
			// A file that can't be written is not sent to the print service.
			e.printStackTrace();
			document.close();
			Toast.makeText(this, "打印失败", Toast.LENGTH_SHORT).show();
			return;
		}

		// The document is closed once written; only the file path is passed on to printing.
		document.close();





		PrintManager printManager = (PrintManager)
				getSystemService(Context.PRINT_SERVICE);
		PrintAttributes.Builder builder = new PrintAttributes.Builder();
		builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);
		printManager.print("test pdf print", new PdfPrintAdapter(this,path), builder.build());
	}
}
