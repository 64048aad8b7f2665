/*
 * Looks up a geoid value at a latitude and longitude from a regular grid stored in SQLite. The
 * constructor reads the grid bounds and spacing once from grid_meta and derives the row and column
 * counts. at finds the grid cell that holds the point and blends its four corner values, and
 * fromDb fetches each corner value with its own query on grid_values.
 */
package net.ralnetra.mapping.corrections

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteDatabaseCorruptException
import kotlin.math.roundToInt

class GeoidGrid(val db: SQLiteDatabase) {

    val spacing: Double
    val minLat: Double
    val maxLat: Double
    val minLon: Double
    val maxLon: Double
    val latCount: Int
    val lonCount: Int

    init {
        db.query("grid_meta", null, null, null, null, null, null).use {
            if(it.moveToFirst()){
                spacing = it.getDouble(it.getColumnIndex("spacing"))
                minLat = it.getDouble(it.getColumnIndex("min_lat"))
                maxLat = it.getDouble(it.getColumnIndex("max_lat"))
                minLon = it.getDouble(it.getColumnIndex("min_lon"))
                maxLon = it.getDouble(it.getColumnIndex("max_lon"))
            }else{
                throw(SQLiteDatabaseCorruptException())
            }
        }
        // The count includes both edges; for example, minLat −90, maxLat 90 and spacing 0.25 give
        // 720 + 1 = 721 rows.
        latCount =((maxLat - minLat) / spacing).roundToInt() +  1
        lonCount = ((maxLon - minLon) / spacing).roundToInt() + 1
    }

    fun at(lat: Double, lon: Double): Double {
        if(lat <minLat || lat > maxLat || lon < minLon || lon > maxLon)
            throw IllegalArgumentException("latitude or longitude out of grid range")
        // Rows are counted from maxLat downward. With minLat 0, maxLat 10, spacing 1 and lat 2.5:
        // i = 11 − 2 − 1 = 8, btmLat = 2 and topLat = 3.
        val i = latCount - ((lat - minLat)/spacing).toInt() - 1
        val topLat = maxLat - (i-1)*spacing
        val j = ((lon - minLon)/spacing).toInt()
        val leftLon = j * spacing + minLon
        val rightLon = (j+1)*spacing + minLon
        val btmLat = maxLat - i*spacing
        // On the top row (i = 0) or the last column there is no neighbouring node, so the value of
        // the nearest single node is returned.
        return if(i - 1 >= 0 && j + 1 != lonCount) {
            //Bilinear interpolation
            val val1 = fromDb(i, j)
            val val2 = fromDb(i - 1, j)
            val val3 = fromDb(i, j + 1)
            val val4 = fromDb(i - 1, j + 1)
            val lonRatioLeft = (rightLon - lon)/(rightLon - leftLon)
            val lonRatioRight = (lon - leftLon)/(rightLon - leftLon)
            val latRatioTop = (topLat - lat)/(topLat - btmLat)
            val latRatioBottom = (lat - btmLat)/(topLat - btmLat)
            latRatioTop * (val1 * lonRatioLeft + val3 * lonRatioRight) +
                    latRatioBottom * (val2 * lonRatioLeft + val4 * lonRatioRight)
        } else {
            fromDb(i,j)
        }

    }

    private fun fromDb(latIndex: Int, lonIndex: Int): Double{
        // Values are stored row by row from the top-left node, with rowids starting at 1. For
        // example, node (1, 0) in a grid with 5 columns is rowid 6.
        val rowId = latIndex * lonCount + lonIndex + 1
        return db.query("grid_values", null, "rowid=?", arrayOf(rowId.toString()), null, null, null)
                .use {
                    if(it.moveToFirst()) {
                        it.getDouble(it.getColumnIndex("value"))
                    } else {
                        throw SQLiteDatabaseCorruptException()
                    }

                }
    }
}
