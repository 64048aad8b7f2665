/*
 * Converts WGS-84 points into positions corrected for scale and reports the correction used, and
 * also provides magnetic declination. combinedScaleFactor builds a UTM scale factor from a
 * truncated series in the longitude offset from the zone's central meridian, times 0.9996 and a
 * height term. Both modify methods use it the same way: they project each point, shrink its offset
 * from an origin by the scale, and project the result back to WGS-84 coordinates. A ModifiedResult
 * goes back with the points so the same origin and scale can be applied again.
 */
package net.ralnetra.mapping.corrections

import net.ralnetra.mapping.LatLon
import net.ralnetra.mapping.sdk.UTMZone
import net.ralnetra.mapping.sdk.arc10.MapUtils
import net.ralnetra.mapping.sdk.features.GeoPoint

object Corrections {
    private val wmm = TSAGeoMag()
    /**
     * The latitude, longitude, altitude and decimal year go to the shared model unchanged.
     */
    fun declination(p: LatLon, year: Double): Double {
        return wmm.getDeclination(p.lat, p.lon, year, p.alt)
    }

    /**
     * Determines the combined scale factor for a point on the WGS-84 ellipsoid
     * in the given UTM zone, including the correction for the point height.
     *
     * The values used in the formula:
     * h: height above the ellipsoid in metres
     * k0: scale factor of the UTM projection (0.9996)
     * L: latitude in radians
     * l0: longitude of the Central Meridian of the applicable UTM zone in radians
     */
    @JvmStatic
    fun combinedScaleFactor(p: GeoPoint, utmZoneNum: Int): Double {
        val lat = p.lat
        val lon = p.lon
        val h = p.alt

        val L: Double = Math.toRadians(lat)

        // longitude normalized to [-180, 180)
        val shiftedLon: Double = lon + 180.0
        // This wraps by truncating toward zero; for example, lon 190 gives shifted 370,
        // fix(370/360) = 1, and 370 − 360 − 180 = −170°.
        val lonRad: Double = Math.toRadians(shiftedLon - fix(shiftedLon / 360.0) * 360.0 - 180.0)
        // This works out to zone·6 − 183 degrees; for example, zone 33 gives 15°.
        val l0: Double = Math.toRadians((183.0 - utmZoneNum * 6.0) * -1.0)

        // radius of curvature in the prime vertical
        val n: Double = 6378137.0 / Math.sqrt(1.0 - Math.sin(L) * 0.00669438 * Math.sin(L))
        val t2: Double = Math.pow(Math.tan(L), 2.0)
        val pc: Double = 0.006739496752268451 * Math.pow(Math.cos(L), 2.0)
        // The longitude offset from the central meridian, scaled by cos(L), is the variable the
        // scale series is expanded in.
        val ap: Double = Math.cos(L) * (lonRad - l0)

        // mean radius of curvature used for the height correction
        val r: Double = Math.sqrt(
            0.99330562 / Math.pow(1.0 - Math.pow(Math.sin(L), 2.0) * 0.00669438, 1.5) * 6378137.0 * n
        )

        // When ap is 0 (on the central meridian) the series is 1, and at height 0 the factor
        // r/(h+r) is 1, so the result there is exactly 0.9996. A positive height lowers the
        // result.
        return ((pc + 1.0) * ap * ap / 2.0 + 1.0
                + (5.0 - 4.0 * t2 + 42.0 * pc + 13.0 * pc * pc - 0.1887059090635166) * ap * ap * ap * ap / 24.0
                + (61.0 - 148.0 * t2 + 16.0 * t2 * t2) * ap * ap * ap * ap * ap * ap / 720.0) * 0.9996 *
                (r / (h + r))
    }

    /**
     * Truncates toward zero, so 1.5 gives 1 and −1.5 gives −1.
     */
    private fun fix(x: Double): Double {
        return if (x > 0.0) {
            Math.floor(x)
        } else {
            Math.ceil(x)
        }
    }

    /**
     * Averages the scale factor and the projected centroid over all points, then moves each point
     * toward that centroid by dividing its offset by the mean scale.
     */
    fun modifyPointsWithScaleFactor(
            points: List<GeoPoint>,
            zone: Int,
            projectSpatialRef: Int
    ): Pair<java.util.ArrayList<GeoPoint>, ModifiedResult> {

        val newPoints = java.util.ArrayList<GeoPoint>()
        val mapUtils = MapUtils()
        var scaleFactor = 0.0
        var avgX = 0.0
        var avgY = 0.0

        for (p in points) {
            scaleFactor += combinedScaleFactor(p, zone)
            val projectedPoint = mapUtils.project(p.x, p.y, projectSpatialRef)
            avgX += projectedPoint.lon
            avgY += projectedPoint.lat
        }
        // If the list is empty, these divisions by zero give NaN, and the method returns an empty
        // list with NaN values.
        scaleFactor /= points.size.toDouble()
        avgX /= points.size.toDouble()
        avgY /= points.size.toDouble()

        for (p in points) {
            val projectedPoint = mapUtils.project(p.x, p.y, projectSpatialRef)
            val x = projectedPoint.lon
            val y = projectedPoint.lat

            // Dividing the offset keeps the centroid fixed. With scale 0.9996, an offset of 1000 m
            // becomes about 1000.4 m.
            val wgs84Point = mapUtils.project(
                avgX + (x - avgX) / scaleFactor,
                avgY + (y - avgY) / scaleFactor,
                projectSpatialRef,
                UTMZone.WGS84.wkid
            )
            val modifiedGeoPoint =
                GeoPoint(lon = wgs84Point.lon, lat = wgs84Point.lat, height = p.height)
            newPoints.add(modifiedGeoPoint)
        }

        return Pair(
            newPoints, ModifiedResult(avgX, avgY, scaleFactor, true)
        )
    }

    /**
     * avgX and avgY are the origin in the projected reference, and avgScale is the divisor that
     * was applied. isAverage is true when both were computed from the points.
     */
    data class ModifiedResult(val avgX: Double, val avgY: Double, val avgScale: Double, val isAverage: Boolean)

    /**
     * When point is given, its projection is the origin and scaleFactor is used as the divisor
     * directly. Otherwise both are averaged over points, as in modifyPointsWithScaleFactor.
     */
    fun modifyPoints(
            points: List<GeoPoint>,
            zone: Int,
            projectSpatialRef: Int,
            point: GeoPoint? = null,
            scaleFactor: Double = 0.0
    ): Pair<java.util.ArrayList<GeoPoint>, ModifiedResult> {
        var modifiedPoints = java.util.ArrayList<GeoPoint>()
        var scale = 0.0
        var x = 0.0
        var y = 0.0
        val mapUtils = MapUtils()
        scale = scaleFactor
        if (point != null) {
            val projectedPoint = mapUtils.project(point.x, point.y, projectSpatialRef)
            x = projectedPoint.lon
            y = projectedPoint.lat
        }
        if (point == null) {
            for (p in points) {
                scale += combinedScaleFactor(p, zone)
                val projectedPoint = mapUtils.project(p.x, p.y, projectSpatialRef)
                x += projectedPoint.lon
                y += projectedPoint.lat
            }
            scale /= points.size.toDouble()
            x /= points.size.toDouble()
            y /= points.size.toDouble()
        }
        for (p in points) {
            val projectedPoint = mapUtils.project(p.x, p.y, projectSpatialRef)
            val wgs84Point = mapUtils.project(
                x + (projectedPoint.lon - x) / scale,
                y + (projectedPoint.lat - y) / scale,
                projectSpatialRef,
                UTMZone.WGS84.wkid
            )
            val modifiedGeoPoint =
                GeoPoint(lon = wgs84Point.lon, lat = wgs84Point.lat, height = p.height)
            modifiedPoints.add(modifiedGeoPoint)
        }
        /**
         * isAverage records which branch chose the origin, so a caller can tell a computed origin
         * from one that was supplied.
         */
        val modifiedResult = ModifiedResult(x, y, scale, point == null)
        return Pair(modifiedPoints, modifiedResult)
    }
}
