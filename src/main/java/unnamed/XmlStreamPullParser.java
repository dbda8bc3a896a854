/*
 * Adapts a Woodstox StAX XMLStreamReader to the XmlPullParser interface. All parser settings are
 * fixed in the constructor, and the setter, input and require methods only touch the logger. next
 * drives the reader and maps StAX event codes to pull-parser codes through toXmlPullEventType, and
 * nextTag and nextText are built on next and getEventType. An attribute over the size cap is
 * handled by skipping its element, and text over the cap is read as empty.
 */
package unnamed;

import com.ctc.wstx.exc.WstxEOFException;
import com.ctc.wstx.exc.WstxLazyException;

import java.io.InputStream;
import java.io.Reader;

import javax.xml.stream.Location;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlStreamPullParser implements XmlPullParser {
   public final XMLStreamReader reader;

   /**
    * DTD support is off, text and attribute values are capped at 100000 characters, XML 1.1
    * escaped characters are allowed in XML 1.0 input, namespaces are ignored, and adjacent text is
    * coalesced into one event. Reading is bound to input here, because setInput cannot replace it.
    */
   public XmlStreamPullParser(Reader input) throws XMLStreamException {
      XMLInputFactory factory = XMLInputFactory.newInstance();
      factory.setProperty("javax.xml.stream.supportDTD", Boolean.FALSE);
      Integer sizeLimit = 100000;
      factory.setProperty("com.ctc.wstx.maxTextLength", sizeLimit);
      factory.setProperty("com.ctc.wstx.maxAttributeSize", sizeLimit);
      factory.setProperty("com.ctc.wstx.allowXml11EscapedCharsInXml10", Boolean.TRUE);
      factory.setProperty("javax.xml.stream.isNamespaceAware", Boolean.FALSE);
      factory.setProperty("javax.xml.stream.isCoalescing", Boolean.TRUE);
      this.reader = factory.createXMLStreamReader(input);
   }

   @Override
   public void defineEntityReplacementText(String entityName, String replacementText) {
      Logger5 log = Clock.logger;
   }

   @Override
   public int getAttributeCount() {
      return this.reader.getAttributeCount();
   }

   @Override
   public String getAttributeName(int index) {
      return this.reader.getAttributeLocalName(index);
   }

   @Override
   public String getAttributeNamespace(int index) {
      return this.reader.getAttributeNamespace(index);
   }

   @Override
   public String getAttributePrefix(int index) {
      return this.reader.getAttributePrefix(index);
   }

   @Override
   public String getAttributeType(int index) {
      return this.reader.getAttributeType(index);
   }

   @Override
   public String getAttributeValue(int index) {
      return this.reader.getAttributeValue(index);
   }

   @Override
   public String getAttributeValue(String namespace, String name) {
      return this.reader.getAttributeValue(namespace, name);
   }

   @Override
   public int getColumnNumber() {
      return this.reader.getLocation().getColumnNumber();
   }

   @Override
   public int getDepth() {
      // Depth is not tracked, so callers get -1 at every position.
      return -1;
   }

   @Override
   public int getEventType() {
      return toXmlPullEventType(this.reader.getEventType());
   }

   @Override
   public boolean getFeature(String name) {
      // Features and properties are not supported: getFeature reports false and getProperty
      // reports null for any name.
      Logger5 log = Clock.logger;
      return false;
   }

   @Override
   public String getInputEncoding() {
      return this.reader.getEncoding();
   }

   @Override
   public int getLineNumber() {
      return this.reader.getLocation().getLineNumber();
   }

   @Override
   public String getName() {
      return this.reader.getLocalName();
   }

   @Override
   public String getNamespace() {
      return this.reader.getNamespaceURI();
   }

   @Override
   public String getNamespace(String prefix) {
      return this.reader.getNamespaceContext().getNamespaceURI(prefix);
   }

   @Override
   public int getNamespaceCount(int depth) {
      // Namespace declarations by position report nothing, in line with namespace awareness being
      // off.
      return 0;
   }

   @Override
   public String getNamespacePrefix(int pos) {
      return null;
   }

   @Override
   public String getNamespaceUri(int pos) {
      return null;
   }

   @Override
   public String getPositionDescription() {
      XMLStreamReader stream = this.reader;
      return "line " + stream.getLocation().getLineNumber() + ", column " + stream.getLocation().getColumnNumber();
   }

   @Override
   public String getPrefix() {
      return this.reader.getPrefix();
   }

   @Override
   public Object getProperty(String name) {
      Logger5 log = Clock.logger;
      return null;
   }

   @Override
   public String getText() {
      try {
         // A WstxLazyException whose message contains size limit means the text went over the
         // 100000 cap; it becomes an empty string so that parsing can continue. Any other lazy
         // exception is rethrown.
         return this.reader.getText();
      } catch (WstxLazyException e) {
         String message = e.getMessage();
         if (message != null && StringUtils.containsText(message, "size limit", true)) {
            Logger5 log = Clock.logger;
            return "";
         } else {
            throw e;
         }
      }
   }

   @Override
   public char[] getTextCharacters(int[] holderForStartAndLength) {
      String current = this.getText();
      String text = current;
      if (current == null) {
         text = "";
      }

      // The whole current text is copied into a new array, so start is 0 and length is the array
      // length; null text gives an empty array.
      char[] chars = text.toCharArray();
      if (holderForStartAndLength != null) {
         holderForStartAndLength[0] = 0;
         holderForStartAndLength[1] = chars.length;
      }

      return chars;
   }

   @Override
   public boolean isAttributeDefault(int index) {
      Logger5 log = Clock.logger;
      return false;
   }

   @Override
   public boolean isEmptyElementTag() {
      XMLStreamReader stream = this.reader;
      boolean empty;
      if (stream.isStartElement() && stream.isEndElement()) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   @Override
   public boolean isWhitespace() {
      return this.reader.isWhiteSpace();
   }

   @Override
   public int next() throws XmlPullParserException {
      try {
         XMLStreamReader stream = this.reader;
         // 8 is StAX END_DOCUMENT, used when the reader has no further events.
         int endDocument = 8;
         int event;
         try {
            event = stream.hasNext() ? stream.next() : endDocument;
         } catch (Exception e) {
            // A premature end of input is reported as END_DOCUMENT, pull code 1, rather than as an
            // error.
            if (e instanceof WstxEOFException) {
               Logger5 log = Clock.logger;
               return 1;
            }

            String message = e.getMessage();
            // The name and location lookups below are discarded; only the skip loop and the event
            // after it decide what is returned.
            if (message != null && StringUtils.containsText(message, "maximum attribute size", true)) {
               try {
                  stream.getLocalName();
               } catch (Exception ignored) {
               }
               Location location = stream.getLocation();
               if (location != null) {
                  location.getLineNumber();
               }
               Location columnLocation = stream.getLocation();
               if (columnLocation != null) {
                  columnLocation.getColumnNumber();
               }

               // skip the element whose attribute exceeded the size limit
               int depth = 1;
               // Depth starts at 1 for the element whose attribute failed. Each START_ELEMENT (1)
               // adds one and each END_ELEMENT (2) removes one, until that element closes or input
               // runs out. For <a big=...><b/></a> the depth goes 2 at b, 1 at /b and 0 at /a.
               while (depth > 0 && stream.hasNext()) {
                  try {
                     switch (stream.next()) {
                     case 1: {
                        ++depth;
                        stream.getLocalName();
                        int attributeCount = stream.getAttributeCount();
                        for (int i = 0; i < attributeCount; i++) {
                           stream.getAttributeLocalName(i);
                           stream.getAttributeValue(i);
                        }
                        break;
                     }
                     case 2:
                        --depth;
                        stream.getLocalName();
                        break;
                     case 4:
                        stream.getText();
                        break;
                     }
                     continue;
                  } catch (Exception skipError) {
                     String skipMessage = skipError.getMessage();
                     if (skipMessage != null && StringUtils.containsText(skipMessage, "maximum attribute size", false)) {
                        continue;
                     }
                     String retryMessage = skipError.getMessage();
                     if (retryMessage != null && StringUtils.containsText(retryMessage, "Maximum attribute size", false)) {
                        continue;
                     }
                  }
                  // Only reached after an unrelated exception, because each successful step
                  // continues.
                  break;
               }

               // Returns the event after the skipped element, or END_DOCUMENT when none is left.
               int nextEvent = stream.hasNext() ? stream.next() : endDocument;
               Logger5 log = Clock.logger;
               return toXmlPullEventType(nextEvent);
            }

            // Any other failure is wrapped with its line and column, which are null without a
            // location, and with the current name, which is n/a if that lookup throws.
            Location location = stream.getLocation();
            Integer line = location != null ? Integer.valueOf(location.getLineNumber()) : null;
            Location columnLocation = stream.getLocation();
            Integer column = columnLocation != null ? Integer.valueOf(columnLocation.getColumnNumber()) : null;
            String name = "n/a";
            try {
               name = stream.getLocalName();
            } catch (Exception ignored) {
            }

            String errorMessage = e.getMessage();
            throw new XmlPullParserException("at l=" + line + ", col=" + column + ", ev=" + name + ": " + errorMessage, this, e);
         }

         return toXmlPullEventType(event);
      } catch (Throwable thrown) {
         // Lets checked exceptions leave unwrapped, such as an XMLStreamException from the skip
         // loop's hasNext.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public int nextTag() throws XmlPullParserException {
      int event = this.next();

      // Comments (StAX 5) and whitespace both map to TEXT and are skipped here; any other result
      // must be START_TAG or END_TAG.
      while(event == 4 && (this.reader.getEventType() == 5 || this.reader.isWhiteSpace())) {
         event = this.next();
      }

      if (event != 2 && event != 3) {
         throw new XmlPullParserException("Expected start or end tag", this, (Throwable)null);
      } else {
         return event;
      }
   }

   @Override
   public String nextText() throws XmlPullParserException {
      // Requires START_TAG. With coalescing the content arrives as one TEXT event, and an element
      // with no text returns an empty string.
      if (this.getEventType() != 2) {
         throw new XmlPullParserException("Parser must be on START_TAG to read next text", this, (Throwable)null);
      } else {
         int event = this.next();
         String text;
         if (event == 4) {
            String current = this.getText();
            text = current;
            if (current == null) {
               text = "";
            }

            event = this.next();
         } else {
            text = "";
         }

         // The current event is checked, so a child element or comment after the text fails here.
         if (this.getEventType() != 3) {
            throw new XmlPullParserException("Expected END_TAG after text", this, (Throwable)null);
         } else {
            return text;
         }
      }
   }

   @Override
   public int nextToken() throws XmlPullParserException {
      // Tokens are not told apart from events; comments and other non-element events come back as
      // TEXT.
      return this.next();
   }

   @Override
   public void require(int type, String namespace, String name) {
      Logger5 log = Clock.logger;
   }

   @Override
   public void setFeature(String name, boolean state) {
      Logger5 log = Clock.logger;
   }

   @Override
   public void setInput(InputStream inputStream, String inputEncoding) {
      Logger5 log = Clock.logger;
   }

   @Override
   public void setInput(Reader in) {
      Logger5 log = Clock.logger;
   }

   @Override
   public void setProperty(String name, Object value) {
      Logger5 log = Clock.logger;
   }

   /**
    * Maps StAX START_ELEMENT 1 to START_TAG 2, END_ELEMENT 2 to END_TAG 3 and END_DOCUMENT 8 to
    * END_DOCUMENT 1. Every other code becomes TEXT 4, including CHARACTERS 4, COMMENT 5 and
    * START_DOCUMENT 7.
    */
   public static int toXmlPullEventType(int staxEvent) {
      byte pullEvent;
      if (staxEvent != 1) {
         if (staxEvent != 2) {
            if (staxEvent != 4 && staxEvent == 8) {
               pullEvent = 1;
            } else {
               pullEvent = 4;
            }
         } else {
            pullEvent = 3;
         }
      } else {
         pullEvent = 2;
      }

      return pullEvent;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
