/*
 * Runs the photo pick only on a fresh start, then handles the one result in onActivityResult. The
 * picked stream is copied into a cache file with a fixed name and checked with a header-only
 * decode. Only a file that passes the check is handed to CroppedImage. A failed read or decode
 * takes the same catch branch, and finish() runs on every path.
 */
package com.valvobex.instartist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Launcher: asks for a photo, copies it to the cache folder and opens it in CroppedImage, which
 * reads the file path from the "data" extra. It ends once the photo is handed on, or when the pick
 * is cancelled or the photo cannot be read.
 */
public class MainActivity extends Activity {

	private static final int PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored instance skips the pick, so a recreated activity does not open a second
		// picker while the first result is still on its way.
		if (savedInstanceState == null) {
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
			pick.setType("image/*");
			startActivityForResult(pick, PICK_IMAGE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
			// The name never changes, so each pick overwrites the previous copy instead of adding
			// files to the cache.
			File photo = new File(getCacheDir(), "picked_image");
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				OutputStream out = new FileOutputStream(photo);
				byte[] buffer = new byte[8192];
				// Copies in 8 KB chunks until read reports the end of the stream.
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				in.close();
				out.close();
				// CroppedImage needs a path that decodes, so a file that is no image counts as unreadable.
				BitmapFactory.Options bounds = new BitmapFactory.Options();
				// Only the header is read, so no pixel memory is used; when the file cannot be
				// decoded, outWidth is left at -1 and the check below throws.
				bounds.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(photo.getPath(), bounds);
				if (bounds.outWidth <= 0) {
					throw new IOException("not an image");
				}
				Intent i = new Intent(this, CroppedImage.class);
				i.putExtra("data", photo.getPath());
				startActivity(i);
			} catch (IOException e) {
				Toast.makeText(this, "The photo could not be read", Toast.LENGTH_SHORT).show();
			}
		}
		// Reached after success, cancel and failure alike, so the launcher never stays behind the
		// editor.
		finish();
	}
}
