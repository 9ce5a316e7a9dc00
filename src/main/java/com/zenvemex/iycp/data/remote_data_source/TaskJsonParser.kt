/*
 * Turns one task JSON object into a PetitionSnapshot. parse reads a nested object, lower-cases its
 * priority and hands that object to the private helpers. The helpers give the prestations, the
 * question options and a date order, and the reason is read directly. The date order depends on
 * the supplied priorities: it is kept only when the priority's code maps to the entry named "Fecha
 * Calendario".
 */
package com.zenvemex.iycp.data.remote_data_source

import com.zenvemex.iycp.domain.model.DataSourceException
import app.model3.PetitionSnapshot
import app.model3.PriorityInfo
import app.model3.SelectOption
import java.util.Calendar

class TaskJsonParser {
    @Throws(DataSourceException::class)
    private fun parsePrestations(json: JsonParams): List<String>? {
        // A missing array yields null, not an empty list; each element adds one lower-cased
        // string.
        val prestationsArray = json.getArray("prestations") ?: return null
        return (0 until prestationsArray.size())
            .map { prestationsArray.getObject(it) }
            .map { it.getString("").lowercase() }
    }

    @Throws(DataSourceException::class)
    private fun parseQuestions(json: JsonParams): List<SelectOption>? {
        val questionsArray = json.getArray("questions") ?: return null
        return (0 until questionsArray.size())
            .map { questionsArray.getObject(it) }
            .map { SelectOption(it.getString("").lowercase(), it.getString("value")) }
    }

    @Throws(DataSourceException::class)
    private fun parseDateOrder(json: JsonParams, priorityCode: String?, priorities: List<PriorityInfo>): Calendar? {
        // The code passed in is already lower-cased, so entries must match that case; an unmatched
        // code gives no name and so a null result.
        val priorityName = priorities.firstOrNull { it.code == priorityCode }?.name
        val isCalendarPriority = priorityName == "Fecha Calendario"
        val dateString = json.getCalendar("dateOrder")

        return if (isCalendarPriority) {
            dateString
        } else {
            null
        }
    }

    @Throws(DataSourceException::class)
    fun parse(jsonObject: JsonParams, priorities: List<PriorityInfo>): PetitionSnapshot {
        val json = jsonObject.getObject("")
        // A missing priority stays null; e.g. "HIGH" becomes "high" before the priority lookup.
        val priority = json.getStringOrNull("priority")?.lowercase()
        val networkModel = PetitionSnapshot(
            parsePrestations(json),
            parseQuestions(json),
            priority,
            parseDateOrder(
                json = json,
                priorityCode = priority,
                priorities = priorities
            ),
            json.getStringOrNull("reason")
        )
        return networkModel
    }
}
