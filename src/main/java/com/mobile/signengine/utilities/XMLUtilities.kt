/*
 * Kotlin builder extensions on XmlSerializer. Each element call opens a tag, runs its child block
 * on the same serializer and closes the tag, so nesting in code mirrors nesting in the output.
 * document wraps a block in start and end document and returns the written text.
 */
package com.mobile.signengine.utilities

import com.mobile.signengine.Application
import java.io.StringWriter
import org.xmlpull.v1.XmlSerializer

fun XmlSerializer.attribute(name: String, value: String): XmlSerializer = attribute("", name, value)

fun XmlSerializer.element(name: String, childs: XmlSerializer.() -> Unit) {
    startTag("", name)
    childs(this)
    endTag("", name)
}

/**
 * Children are written before the text, so any text ends up after the nested elements.
 */
fun XmlSerializer.element(name: String, text:String, childs: XmlSerializer.() -> Unit) {
    startTag("", name)
    childs(this)
    text(text)
    endTag("", name)
}

fun XmlSerializer.element(name: String, text: String) {
    element(name) {
        text(text)
    }
}

fun XmlSerializer.document(encoding: String = Application.GBF(""), writer:StringWriter = StringWriter(), block:XmlSerializer.() -> Unit):String {
    // Clears a reused writer so the returned string holds only this document.
    writer.buffer.setLength(0)
    with (this) {
        setOutput(writer)
        startDocument(encoding, true)
        block(this)
        endDocument()
    }
    return writer.toString()
}
