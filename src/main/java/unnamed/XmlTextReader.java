package unnamed;

import org.xmlpull.v1.XmlPullParser;

/** Reads the text of XML elements from a pull parser. */
public final class XmlTextReader {
    public final XmlPullParser parser;

    public XmlTextReader(XmlPullParser parser) {
        this.parser = parser;
    }
}
