/*
 * Adapts a character Reader to the XmlPullParser interface by picking one of two parsers at
 * construction and forwarding every interface call to it unchanged. When the flag is true, the
 * StAX-backed XmlStreamPullParser reads the Reader. Otherwise Android's platform pull parser has
 * one feature enabled and then gets the Reader as input. All parse state (position, current event,
 * attributes, namespaces) lives in the delegate, so the wrapper adds no buffering or checks of its
 * own. close is the only method that does more than forward, and it acts only in the StAX-backed
 * case.
 */
package unnamed;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ReaderXmlParser implements XmlPullParser {

    /**
     * Fixed for the wrapper's lifetime. Every getter reads state that next, nextTag, nextText and
     * nextToken advance on this same object.
     */
    public final XmlPullParser delegate;

    /**
     * Either branch can throw: XMLStreamException comes from building the StAX-backed parser, and
     * XmlPullParserException comes from configuring the platform one.
     */
    public ReaderXmlParser(Reader reader, boolean z) throws XMLStreamException, XmlPullParserException {
        XmlPullParser parser;
        if (z) {
            parser = new XmlStreamPullParser(reader);
        } else {
            parser = Xml.newPullParser();
            // The feature is switched on before setInput, so it is in effect from the first event
            // the platform parser reports.
            parser.setFeature("", true);
            parser.setInput(reader);
        }
        this.delegate = parser;
    }

    /**
     * Closes the reader field held by XmlStreamPullParser. For the platform parser nothing is
     * closed here, so whoever passed in the Reader still has to close it.
     */
    public final void close() throws XMLStreamException {
        XmlPullParser xmlPullParser = this.delegate;
        if (xmlPullParser instanceof XmlStreamPullParser) {
            ((XmlStreamPullParser) xmlPullParser).reader.close();
        }
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final void defineEntityReplacementText(String str, String str2) throws XmlPullParserException {
        this.delegate.defineEntityReplacementText(str, str2);
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final int getAttributeCount() {
        return this.delegate.getAttributeCount();
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final String getAttributeName(int i) {
        return this.delegate.getAttributeName(i);
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final String getAttributeNamespace(int i) {
        return this.delegate.getAttributeNamespace(i);
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final String getAttributePrefix(int i) {
        return this.delegate.getAttributePrefix(i);
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final String getAttributeType(int i) {
        return this.delegate.getAttributeType(i);
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final String getAttributeValue(int i) {
        return this.delegate.getAttributeValue(i);
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final String getAttributeValue(String str, String str2) {
        return this.delegate.getAttributeValue(str, str2);
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final int getColumnNumber() {
        return this.delegate.getColumnNumber();
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final int getDepth() {
        return this.delegate.getDepth();
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final int getEventType() throws XmlPullParserException {
        return this.delegate.getEventType();
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final boolean getFeature(String str) {
        return this.delegate.getFeature(str);
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final String getInputEncoding() {
        return this.delegate.getInputEncoding();
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final int getLineNumber() {
        return this.delegate.getLineNumber();
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final String getName() {
        return this.delegate.getName();
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final String getNamespace() {
        return this.delegate.getNamespace();
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final String getNamespace(String str) {
        return this.delegate.getNamespace(str);
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final int getNamespaceCount(int i) throws XmlPullParserException {
        return this.delegate.getNamespaceCount(i);
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final String getNamespacePrefix(int i) throws XmlPullParserException {
        return this.delegate.getNamespacePrefix(i);
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final String getNamespaceUri(int i) throws XmlPullParserException {
        return this.delegate.getNamespaceUri(i);
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final String getPositionDescription() {
        return this.delegate.getPositionDescription();
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final String getPrefix() {
        return this.delegate.getPrefix();
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final Object getProperty(String str) {
        return this.delegate.getProperty(str);
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final String getText() {
        return this.delegate.getText();
    }

    /**
     * Per the interface, the passed int array receives the start and length of the current text
     * within the returned char buffer. The array goes straight to the delegate, which writes those
     * two values.
     */
    @Override // org.xmlpull.v1.XmlPullParser
    public final char[] getTextCharacters(int[] iArr) {
        return this.delegate.getTextCharacters(iArr);
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final boolean isAttributeDefault(int i) {
        return this.delegate.isAttributeDefault(i);
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final boolean isEmptyElementTag() throws XmlPullParserException {
        return this.delegate.isEmptyElementTag();
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final boolean isWhitespace() throws XmlPullParserException {
        return this.delegate.isWhitespace();
    }

    /**
     * Advances the delegate; once this returns, every getter above describes the new event.
     */
    @Override // org.xmlpull.v1.XmlPullParser
    public final int next() throws IOException, XmlPullParserException {
        return this.delegate.next();
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final int nextTag() throws IOException, XmlPullParserException {
        return this.delegate.nextTag();
    }

    /**
     * Per the XmlPullParser contract, the delegate reads text up to the matching end tag and
     * leaves the parser positioned on that tag.
     */
    @Override // org.xmlpull.v1.XmlPullParser
    public final String nextText() throws IOException, XmlPullParserException {
        return this.delegate.nextText();
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final int nextToken() throws IOException, XmlPullParserException {
        return this.delegate.nextToken();
    }

    /**
     * The delegate throws when the current event type, namespace or name does not match; a null
     * namespace or name is not checked.
     */
    @Override // org.xmlpull.v1.XmlPullParser
    public final void require(int i, String str, String str2) throws IOException, XmlPullParserException {
        this.delegate.require(i, str, str2);
    }

    /**
     * Features and properties are passed through without filtering, so which ones are supported,
     * and when they may change, depends on the parser chosen in the constructor.
     */
    @Override // org.xmlpull.v1.XmlPullParser
    public final void setFeature(String str, boolean z) throws XmlPullParserException {
        this.delegate.setFeature(str, z);
    }

    /**
     * New input goes straight to the delegate, so a parser built over a Reader can be pointed at a
     * stream. close still acts only on the reader held by XmlStreamPullParser.
     */
    @Override // org.xmlpull.v1.XmlPullParser
    public final void setInput(InputStream inputStream, String str) throws XmlPullParserException {
        this.delegate.setInput(inputStream, str);
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final void setInput(Reader reader) throws XmlPullParserException {
        this.delegate.setInput(reader);
    }

    @Override // org.xmlpull.v1.XmlPullParser
    public final void setProperty(String str, Object obj) throws XmlPullParserException {
        this.delegate.setProperty(str, obj);
    }
}
