/*
 * Keeps a local SQLite store of four tables (scenes, abilities, download records and appeal items)
 * and converts between their rows and the app's bean classes. onCreate builds the full schema on a
 * fresh install, and onUpgrade adds only the tables an older schema lacks. Each read builds a
 * SELECT string, optionally adds a WHERE or ORDER BY clause, then walks the cursor and fills one
 * new bean per row. Each write copies bean fields into ContentValues, one key per column. Reads
 * open the database with getReadableDatabase and writes with getWritableDatabase, so the first
 * call of either creates or upgrades the file.
 */
package com.zallatix.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zallatix.bean.AppealBean;
import com.zallatix.bean.ResponseScenseListBean;
import com.zallatix.bean.filedownload.DownLoadFileBean;
import com.zallatix.bean.response.QueryProfessionsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method opens its own database handle through SQLiteOpenHelper, so callers need no
 * setup beyond constructing this helper with a Context.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * SQLiteOpenHelper uses this file name inside the app's private database directory, so all
	 * instances of the helper share one file.
	 */
	private static final String DATABASE_NAME = "nrbang.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open of an older file,
	 * so any schema change must come with a new branch there.
	 */
	private static final int SCHEMA_VERSION = 5;

	/**
	 * No CursorFactory is passed, so queries return the platform's default cursor type.
	 */
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, SCHEMA_VERSION);
	}

	/**
	 * Runs once when the file does not yet exist and creates all four tables at the current
	 * schema; a table added later must appear both here and in onUpgrade, or fresh installs and
	 * upgraded installs would differ.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE scensetable (_id INTEGER PRIMARY KEY AUTOINCREMENT, businessid TEXT, businessname TEXT, businessdescription TEXT, businessicon TEXT, sceneid TEXT,"
				+ "scenename TEXT, scenedescription TEXT, sceneicon TEXT);");
		db.execSQL("CREATE TABLE abilitytable (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, name TEXT, icon TEXT, description TEXT, requirecertification INT,"
				+ "hasAdded INT, status INT);");
		db.execSQL("CREATE TABLE downloadtable (_id INTEGER PRIMARY KEY AUTOINCREMENT, fileName TEXT, fileUrl TEXT, filePath TEXT, downloadTime TEXT, downloadStatus TEXT);");
		db.execSQL("CREATE TABLE appealtable (_id INTEGER PRIMARY KEY AUTOINCREMENT, caseGuid TEXT, caseStatus TEXT, infoType TEXT, labelText TEXT, rqstContent TEXT,"
				+ "rqstSource TEXT, rqstTime TEXT, rqstTitle TEXT, rqstType TEXT, serialNum TEXT);");
	}

	/**
	 * Called instead of onCreate when an existing file has a lower version than SCHEMA_VERSION.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each branch creates the table added in its version, so an upgrade across several
		// versions runs every branch it passes.
		if (oldVersion == 2 && newVersion >= 3) {
			//数据库升级到V3版本，增加表abilitytable
			db.execSQL("CREATE TABLE abilitytable (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, name TEXT, icon TEXT, description TEXT, requirecertification INT,"
					+ "hasAdded INT, status INT);");
		}
		// Trace for oldVersion 3 and newVersion 5: the first branch is skipped, this branch
		// creates downloadtable, and the next creates appealtable, leaving the existing
		// abilitytable untouched.
		if ((oldVersion == 2 || oldVersion == 3) && newVersion >= 4) {
			//数据库升级到V4版本，增加表downloadtable
			db.execSQL("CREATE TABLE downloadtable (_id INTEGER PRIMARY KEY AUTOINCREMENT, fileName TEXT, fileUrl TEXT, filePath TEXT, downloadTime TEXT, downloadStatus TEXT);");
		}
		// Trace for oldVersion 4 and newVersion 5: only this branch runs, so only appealtable is
		// created.
		if ((oldVersion == 2 || oldVersion == 3 || oldVersion == 4) && newVersion >= 5) {
			//数据库升级到V5版本，增加表appealtable
			db.execSQL("CREATE TABLE appealtable (_id INTEGER PRIMARY KEY AUTOINCREMENT, caseGuid TEXT, caseStatus TEXT, infoType TEXT, labelText TEXT, rqstContent TEXT,"
					+ "rqstSource TEXT, rqstTime TEXT, rqstTitle TEXT, rqstType TEXT, serialNum TEXT);");
		}
	}

	/**
	 * Returns every scene row, with selection and order pasted into the SQL unchanged, so they
	 * must be valid SQL fragments. A null argument drops its clause, for example getAll(null,
	 * null) returns the whole table in SQLite's natural order.
	 */
	public ArrayList<ResponseScenseListBean.ScenseInfo> getAll(String selection, String order) {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT").append(" _id,").append(" businessid,").append(" businessname,")
				.append(" businessdescription,").append(" businessicon,").append(" sceneid, ")
				.append(" scenename,").append(" scenedescription,").append(" sceneicon")
				.append(" FROM ").append("scensetable");
		// The selection text is appended as-is with no bound arguments, so any literal values must
		// already be quoted inside it.
		if (selection != null) {
			sb.append(" WHERE ").append(selection);
		}
		if (order != null) {
			sb.append(" ORDER BY ").append(order);
		}
		ArrayList<ResponseScenseListBean.ScenseInfo> list = new ArrayList<ResponseScenseListBean.ScenseInfo>();
		// Unlike querylike, this method has no try block, so a bad selection or order string
		// surfaces to the caller as an SQLException.
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery(sb.toString(), null);
		// The _id column is selected but never copied into the bean, so callers cannot tell apart
		// two rows with identical contents.
		while (cursor.moveToNext()) {
			ResponseScenseListBean.ScenseInfo info = new ResponseScenseListBean.ScenseInfo();
			info.businessid = cursor.getString(cursor.getColumnIndex("businessid"));
			info.businessname = cursor.getString(cursor.getColumnIndex("businessname"));
			info.businessdescription = cursor.getString(cursor
					.getColumnIndex("businessdescription"));
			info.businessicon = cursor.getString(cursor.getColumnIndex("businessicon"));
			info.sceneid = cursor.getString(cursor.getColumnIndex("sceneid"));
			info.scenename = cursor.getString(cursor.getColumnIndex("scenename"));
			info.scenedescription = cursor
					.getString(cursor.getColumnIndex("scenedescription"));
			info.sceneicon = cursor.getString(cursor.getColumnIndex("sceneicon"));

			list.add(info);
		}
		// Once closed, the cursor cannot be read; all data has already been copied into the beans
		// in the list.
		cursor.close();
		return list;
	}

	/**
	 * Searches scenes by a substring of scenename. A null key returns every row, and any exception
	 * is caught and turned into an empty list, so callers cannot tell a failure from no matches.
	 */
	public List<ResponseScenseListBean.ScenseInfo> querylike(String key) {
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT").append(" _id,").append(" businessid,")
					.append(" businessname,").append(" businessdescription,")
					.append(" businessicon,").append(" sceneid, ").append(" scenename,")
					.append(" scenedescription,").append(" sceneicon").append(" FROM ")
					.append("scensetable");
			String[] args = null;
			if (key != null) {
				// The key goes in through a bound ? argument rather than string concatenation, so
				// quotes in the key cannot change the SQL.
				sb.append(" WHERE ").append("scenename like ?");
				// Wrapping in percent signs makes LIKE match anywhere in the name; for key "net"
				// the pattern is "%net%", which matches "Internet setup".
				args = new String[]{"%" + key + "%"};
			}
			List<ResponseScenseListBean.ScenseInfo> list = new ArrayList<ResponseScenseListBean.ScenseInfo>();
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.rawQuery(sb.toString(), args);
			while (cursor.moveToNext()) {
				ResponseScenseListBean.ScenseInfo info = new ResponseScenseListBean.ScenseInfo();
				info.businessid = cursor.getString(cursor.getColumnIndex("businessid"));
				info.businessname = cursor.getString(cursor.getColumnIndex("businessname"));
				info.businessdescription = cursor.getString(cursor
						.getColumnIndex("businessdescription"));
				info.businessicon = cursor.getString(cursor.getColumnIndex("businessicon"));
				info.sceneid = cursor.getString(cursor.getColumnIndex("sceneid"));
				info.scenename = cursor.getString(cursor.getColumnIndex("scenename"));
				info.scenedescription = cursor.getString(cursor
						.getColumnIndex("scenedescription"));
				info.sceneicon = cursor.getString(cursor.getColumnIndex("sceneicon"));

				list.add(info);
			}
			cursor.close();
			return list;
		} catch (Exception e) {
			List<ResponseScenseListBean.ScenseInfo> list = new ArrayList<ResponseScenseListBean.ScenseInfo>();
			return list;
		}
	}

	/**
	 * 	诉求故障查询表里面所有故障
	 * */
	public List<AppealBean.CustomBean.InfoListBean> getAppealAll() {
		// Reads every appeal row without a filter; as in getAll, there is no catch, so database
		// errors reach the caller.
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT").append(" _id,").append(" caseGuid,").append(" caseStatus,")
				.append(" infoType,").append(" labelText,").append(" rqstContent, ")
				.append(" rqstSource,").append(" rqstTime,").append(" rqstTitle,")
				.append(" rqstType").append(", serialNum").append(" FROM ")
				.append("appealtable");

		List<AppealBean.CustomBean.InfoListBean> list = new ArrayList<AppealBean.CustomBean.InfoListBean>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery(sb.toString(), null);
		// One bean is created per row and filled only through setters, so each field holds
		// whatever text was last stored in its column.
		while (cursor.moveToNext()) {
			AppealBean.CustomBean.InfoListBean infoListBean = new AppealBean.CustomBean.InfoListBean();
			infoListBean.setCaseGuid(cursor.getString(cursor.getColumnIndex("caseGuid")));
			infoListBean.setCaseStatus(cursor.getString(cursor.getColumnIndex("caseStatus")));
			infoListBean.setInfoType(cursor.getString(cursor.getColumnIndex("infoType")));
			infoListBean.setLabelText(cursor.getString(cursor.getColumnIndex("labelText")));
			infoListBean.setRqstContent(cursor.getString(cursor.getColumnIndex("rqstContent")));
			infoListBean.setRqstSource(cursor.getString(cursor.getColumnIndex("rqstSource")));
			infoListBean.setRqstTime(cursor.getString(cursor.getColumnIndex("rqstTime")));
			infoListBean.setRqstTitle(cursor.getString(cursor.getColumnIndex("rqstTitle")));
			infoListBean.setRqstType(cursor.getString(cursor.getColumnIndex("rqstType")));
			infoListBean.setSerialNum(cursor.getString(cursor.getColumnIndex("serialNum")));

			list.add(infoListBean);
		}
		cursor.close();
		return list;
	}

	/**
	 * 	查询诉求故障
	 * */
	public List<AppealBean.CustomBean.InfoListBean> queryAppealLike(String key) {
		// Same shape as querylike, but it matches against rqstTitle, and a null key returns every
		// appeal row.
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT").append(" _id,").append(" caseGuid,").append(" caseStatus,")
					.append(" infoType,").append(" labelText,").append(" rqstContent, ")
					.append(" rqstSource,").append(" rqstTime,").append(" rqstTitle,")
					.append(" rqstType").append(", serialNum").append(" FROM ")
					.append("appealtable");
			String[] args = null;
			if (key != null) {
				sb.append(" WHERE ").append("rqstTitle like ?");
				// Example: key "water" is bound as "%water%" and matches any title containing that
				// text.
				args = new String[]{"%" + key + "%"};
			}
			List<AppealBean.CustomBean.InfoListBean> list = new ArrayList<AppealBean.CustomBean.InfoListBean>();
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.rawQuery(sb.toString(), args);
			while (cursor.moveToNext()) {
				AppealBean.CustomBean.InfoListBean infoListBean = new AppealBean.CustomBean.InfoListBean();
				infoListBean.setCaseGuid(cursor.getString(cursor.getColumnIndex("caseGuid")));
				infoListBean.setCaseStatus(cursor.getString(cursor.getColumnIndex("caseStatus")));
				infoListBean.setInfoType(cursor.getString(cursor.getColumnIndex("infoType")));
				infoListBean.setLabelText(cursor.getString(cursor.getColumnIndex("labelText")));
				infoListBean.setRqstContent(cursor.getString(cursor.getColumnIndex("rqstContent")));
				infoListBean.setRqstSource(cursor.getString(cursor.getColumnIndex("rqstSource")));
				infoListBean.setRqstTime(cursor.getString(cursor.getColumnIndex("rqstTime")));
				infoListBean.setRqstTitle(cursor.getString(cursor.getColumnIndex("rqstTitle")));
				infoListBean.setRqstType(cursor.getString(cursor.getColumnIndex("rqstType")));
				infoListBean.setSerialNum(cursor.getString(cursor.getColumnIndex("serialNum")));

				list.add(infoListBean);
			}
			cursor.close();
			return list;
		} catch (Exception e) {
			List<AppealBean.CustomBean.InfoListBean> list = new ArrayList<AppealBean.CustomBean.InfoListBean>();
			return list;
		}
	}

	/**
	 * 	查询能力
	 * */
	public List<QueryProfessionsBean.AbilityItem> queryabilitylike(String key) {
		// Searches abilities by a substring of name, with the same null-key and
		// swallowed-exception behaviour as the other like-queries.
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT").append(" _id,").append(" id,").append(" name,")
					.append(" icon,").append(" description,").append(" requirecertification, ")
					.append(" hasAdded,").append(" status").append(" FROM ")
					.append("abilitytable");
			String[] args = null;
			if (key != null) {
				sb.append(" WHERE ").append("name like ?");
				args = new String[]{"%" + key + "%"};
			}
			List<QueryProfessionsBean.AbilityItem> list = new ArrayList<QueryProfessionsBean.AbilityItem>();
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.rawQuery(sb.toString(), args);
			while (cursor.moveToNext()) {
				QueryProfessionsBean.AbilityItem ability = new QueryProfessionsBean.AbilityItem();
				ability.id = cursor.getString(cursor.getColumnIndex("id"));
				ability.name = cursor.getString(cursor.getColumnIndex("name"));
				ability.icon = cursor.getString(cursor.getColumnIndex("icon"));
				ability.description = cursor.getString(cursor.getColumnIndex("description"));
				// The three flag columns are declared INT and read with getInt, unlike the other
				// fields, which are read as strings.
				ability.requirecertification = cursor.getInt(cursor
						.getColumnIndex("requirecertification"));
				ability.hasAdded = cursor.getInt(cursor.getColumnIndex("hasAdded"));
				ability.status = cursor.getInt(cursor.getColumnIndex("status"));
				list.add(ability);
			}
			cursor.close();
			return list;
		} catch (Exception e) {
			List<QueryProfessionsBean.AbilityItem> list = new ArrayList<QueryProfessionsBean.AbilityItem>();
			return list;
		}
	}

	/**
	 * 插入能力
	 *
	 */
	public void insertAbility(QueryProfessionsBean.AbilityItem abilityItem) {
		// Inserts a new row on every call, because abilitytable has no unique constraint;
		// inserting the same item twice leaves two rows.
		ContentValues cv = new ContentValues();
		cv.put("id", abilityItem.id);
		cv.put("name", abilityItem.name);
		cv.put("icon", abilityItem.icon);
		cv.put("description", abilityItem.description);
		cv.put("requirecertification", abilityItem.requirecertification);
		cv.put("hasAdded", abilityItem.hasAdded);
		cv.put("status", abilityItem.status);
		SQLiteDatabase db = getWritableDatabase();
		// The second argument is SQLite's null-column hack, which is only used when the values are
		// empty; here every key is always put, so that never happens. The returned row id is not
		// used.
		db.insert("abilitytable", "id", cv);
	}

	/**
	 * 插入诉求故障
	 *
	 */
	public void insertAppeal(AppealBean.CustomBean.InfoListBean infoListBean) {
		// Copies each getter into its column, so any field the bean leaves null is stored as NULL.
		ContentValues cv = new ContentValues();
		cv.put("caseGuid", infoListBean.getCaseGuid());
		cv.put("caseStatus", infoListBean.getCaseStatus());
		cv.put("infoType", infoListBean.getInfoType());
		cv.put("labelText", infoListBean.getLabelText());
		cv.put("rqstContent", infoListBean.getRqstContent());
		cv.put("rqstSource", infoListBean.getRqstSource());
		cv.put("rqstTime", infoListBean.getRqstTime());
		cv.put("rqstTitle", infoListBean.getRqstTitle());
		cv.put("rqstType", infoListBean.getRqstType());
		cv.put("serialNum", infoListBean.getSerialNum());
		SQLiteDatabase db = getWritableDatabase();
		// Like insertAbility, this always adds a row, and reading back with getAppealAll returns
		// duplicates if the same appeal is inserted again.
		db.insert("appealtable", "caseGuid", cv);
	}

	/**
	 * 插入场景
	 *
	 */
	public void insert(ResponseScenseListBean.ScenseInfo scenseinfo) {
		// Writes one scene row; getAll and querylike read back the same eight columns, though not
		// in any guaranteed order unless getAll is given an order.
		ContentValues cv = new ContentValues();
		cv.put("businessid", scenseinfo.businessid);
		cv.put("businessname", scenseinfo.businessname);
		cv.put("businessdescription", scenseinfo.businessdescription);
		cv.put("businessicon", scenseinfo.businessicon);
		cv.put("sceneid", scenseinfo.sceneid);
		cv.put("scenename", scenseinfo.scenename);
		cv.put("scenedescription", scenseinfo.scenedescription);
		cv.put("sceneicon", scenseinfo.sceneicon);
		SQLiteDatabase db = getWritableDatabase();
		db.insert("scensetable", "businessid", cv);
	}

	/**
	 * 插入文件
	 *
	 */
	public void insertFile(DownLoadFileBean downLoadFileBean) {
		// downloadStatus is stored as TEXT, and the update methods below overwrite it with the
		// string codes "0", "1" or "2".
		ContentValues cv = new ContentValues();
		cv.put("fileName", downLoadFileBean.getFileName());
		cv.put("fileUrl", downLoadFileBean.getFileUrl());
		cv.put("filePath", downLoadFileBean.getFilePath());
		cv.put("downloadTime", downLoadFileBean.getDownloadTime());
		cv.put("downloadStatus", downLoadFileBean.getDownloadStatus());
		SQLiteDatabase db = getWritableDatabase();
		// Nothing stops two rows from sharing a fileUrl, and the update methods keyed on fileUrl
		// then change all of them together.
		db.insert("downloadtable", "fileUrl", cv);
	}

	/**
	 * 下载失败后数据库更新
	 *
	 */
	public void updateDownloadStatusFail(String fileUrl) {
		// Sets status "1" on every row whose fileUrl equals the argument; if no row matches,
		// update changes nothing and raises no error.
		ContentValues cv = new ContentValues();
		cv.put("downloadStatus", "1");
		SQLiteDatabase db = getWritableDatabase();
		// The URL is bound as a selection argument, so an exact string comparison is done and a
		// trailing slash or different case would not match.
		db.update("downloadtable", cv, "fileUrl=?", new String[]{fileUrl});
	}

	/**
	 * 下载成功后数据库更新
	 *
	 */
	public void updateDownloadStatusSuccess(String fileUrl) {
		// Writes code "0" on the rows with this URL, using the same exact-match rule as the other
		// two status updates.
		ContentValues cv = new ContentValues();
		cv.put("downloadStatus", "0");
		SQLiteDatabase db = getWritableDatabase();
		db.update("downloadtable", cv, "fileUrl=?", new String[]{fileUrl});
	}

	/**
	 * 正在下载后数据库更新
	 *
	 */
	public void updateDownloadStatusIng(String fileUrl) {
		// Writes code "2"; the three status updates differ only in the string they store.
		ContentValues cv = new ContentValues();
		cv.put("downloadStatus", "2");
		SQLiteDatabase db = getWritableDatabase();
		db.update("downloadtable", cv, "fileUrl=?", new String[]{fileUrl});
	}

	/**
	 * 查询文件
	 * */
	public List<DownLoadFileBean> queryFileList() {
		// Reads the download table with SELECT *, and looks columns up by name, so column order in
		// the table does not matter.
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT").append(" * FROM ")
					.append("downloadtable");
			List<DownLoadFileBean> list = new ArrayList<DownLoadFileBean>();
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.rawQuery(sb.toString(), null);
			// downloadStatus comes back as the string that was stored, so callers compare against
			// "0", "1" or "2" as text.
			while (cursor.moveToNext()) {
				DownLoadFileBean downLoadFileBean = new DownLoadFileBean();
				downLoadFileBean.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
				downLoadFileBean.setFileUrl(cursor.getString(cursor.getColumnIndex("fileUrl")));
				downLoadFileBean.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
				downLoadFileBean.setDownloadTime(cursor.getString(cursor.getColumnIndex("downloadTime")));
				downLoadFileBean.setDownloadStatus(cursor.getString(cursor.getColumnIndex("downloadStatus")));
				list.add(downLoadFileBean);
			}
			cursor.close();
			return list;
		} catch (Exception e) {
			List<DownLoadFileBean> list = new ArrayList<DownLoadFileBean>();
			return list;
		}
	}

	/**
	 * Removes every row from the named table, because a null where clause matches all rows; the
	 * table itself and its schema remain.
	 */
	public void delete(String table_name) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			// The table name is used directly as an identifier, and any exception, such as for an
			// unknown name, is caught and discarded without a log.
			db.delete(table_name, null, null);
		} catch (Exception e) {
		}
	}
}
