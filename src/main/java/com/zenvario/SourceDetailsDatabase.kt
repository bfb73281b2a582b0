/*
 * Stores per-content offline source details, a location and a source string, in a local SQLite
 * table keyed by content id. Saving is an upsert: it tries an update first and inserts only when
 * no row matched. Deleting removes the row, and reading rebuilds an MKPOfflineSourceData. Each
 * method opens the database and closes it when done. Each one also logs and swallows
 * SQLiteException, so a failure shows up only as a missing row or a null result.
 */
package com.zenvario

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import com.mirovio.mkplayer.model.MKPOfflineSourceData

internal class SourceDetailsDatabase(context: Context) :
    SQLiteOpenHelper(context, "mkplayer_internal.db", null, 1) {
    private val logTag: String = "MKPSourceInfoDB"

    override fun onCreate(db: SQLiteDatabase) {
        Log.d(logTag, "Creating the table")
        // contentId is the primary key, so at most one row exists for each content id.
        val CREATE_TABLE = "CREATE TABLE SOURCE_DETAILS (contentId TEXT PRIMARY KEY, location TEXT, source TEXT)"
        db.execSQL(CREATE_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    fun saveSourceDetails(cid: String, location: String, source: String) {

        Log.d(logTag, "Inserting the sourceDetails: $cid")

        try {
            val values = ContentValues()
            values.put("contentId", cid)
            values.put("location", location)
            values.put("source", source)

            val db = this.writableDatabase
            val rows = db.update(
                "SOURCE_DETAILS",
                values,
                "contentId=?",
                arrayOf(cid)
            )

            // Zero updated rows means no entry exists for this id yet, so a new row is inserted.
            // Otherwise the existing row has already been overwritten in place.
            if (rows == 0) {
                db.insert(
                    "SOURCE_DETAILS",
                    null,
                    values
                ) // Inserting Row
            }

            db.close() // Closing database connection
        } catch (e: SQLiteException) {
            Log.d(logTag, "Exception: " + e.message)
        }
    }

    fun deleteSourceDetails(cid: String) {
        Log.d(logTag, "Deleting the sourceDetails: $cid")

        try {
            val db = this.writableDatabase
            db.delete(
                "SOURCE_DETAILS",
                "contentId=?",
                arrayOf(cid)
            )
            db.close() // Closing database connection
        } catch (e: SQLiteException) {
            Log.d(logTag, "Exception: " + e.message)
        }
    }

    fun getSourceDetails(cid: String): MKPOfflineSourceData? {

        var sourceData: MKPOfflineSourceData? = null

        try {
            // Select All Query
            val selectQuery = "SELECT * FROM SOURCE_DETAILS WHERE contentId = ?"

            val db = this.readableDatabase
            val cursor: Cursor = db.rawQuery(selectQuery, arrayOf(cid))

            // Because contentId is unique, the loop body runs at most once. If no row matches,
            // sourceData stays null.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    val location: String =
                        cursor.getString(cursor.getColumnIndex("location"))

                    val source: String =
                        cursor.getString(cursor.getColumnIndex("source"))

                    // The constructor takes location, then content id, then source, which differs
                    // from the table's column order.
                    sourceData = MKPOfflineSourceData(location, cid, source)
                    cursor.moveToNext()
                }
            }

            cursor.close()
            db.close()
        } catch (e: SQLiteException) {
            Log.d(logTag, "Exception: " + e.message)
        }

        return sourceData
    }
}
