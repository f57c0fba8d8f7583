/*
 * Stand-in for a device's media provider (authority "media"), for Robolectric, the app's host here,
 * whose own provider refuses the _data column that an app targeting SDK 19 registers a file with.
 * It keeps each inserted row, answers content://media/.../<n> for it, and gives the rows back to
 * queries of that Uri or of the table.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class MediaProvider extends ContentProvider {

	private final List<ContentValues> rows = new ArrayList<ContentValues>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		synchronized (rows) {
			rows.add(new ContentValues(values));
			return ContentUris.withAppendedId(uri, rows.size());
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String[] columns = projection != null ? projection
				: new String[] { BaseColumns._ID, MediaStore.MediaColumns.DATA };
		String last = uri.getLastPathSegment();
		long only = last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
		MatrixCursor cursor = new MatrixCursor(columns);
		synchronized (rows) {
			for (int id = 1; id <= rows.size(); id++) {
				if (only != -1 && only != id) {
					continue;
				}
				Object[] row = new Object[columns.length];
				for (int c = 0; c < columns.length; c++) {
					row[c] = columns[c].equals(BaseColumns._ID) ? Long.valueOf(id) : rows.get(id - 1).get(columns[c]);
				}
				cursor.addRow(row);
			}
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// update and delete throw in this stub, whereas a device's media provider changes or
		// removes the rows.
		throw new UnsupportedOperationException("update is not kept here");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("delete is not kept here");
	}
}
