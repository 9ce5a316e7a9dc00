/*
 * Extension functions that format Dates with SimpleDateFormat patterns in the default time zone
 * and locale, and parse ISO-like text back.
 */
package app.util4

import android.os.Build
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

fun Date.toCompactDate(): String { return SimpleDateFormat("yyyyMMdd").format(this) }

fun Date.toCompactDateTime(): String { return SimpleDateFormat("yyyyMMddHHmmss").format(this) }

fun Date.toDashedDateTime(): String { return SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(this) }

fun String.parseDateTime(): Date { // for iso dates
    var toParse = this.replace("T", " ")
    // Text that fails to parse yields Date(0), the epoch, instead of throwing.
    return try { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(toParse) } catch(e: ParseException) { Date(0) }
}

fun Date.toIsoDateTime(): String { return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(this).replace(" ", "T") }

fun Date.toIsoDateTimeWithOffset(): String {
	// Before API N only pattern Z exists, giving +0100; a colon is inserted two characters from
	// the end to make +01:00, like XXX.
	return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) SimpleDateFormat("yyyy-MM-dd HH:mm:ssXXX").format(this)
	else SimpleDateFormat( "yyyy-MM-dd HH:mm:ssZ").format( this ).let { StringBuilder(it).insert(it.length-2, ":") } ).toString().replace(" ", "T")
}
