package unnamed;

import java.io.IOException;
import java.util.List;

import javax.xml.stream.XMLStreamException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The VOD library of one account as an importer: format 1, cached under the account id (the
 * tree's stores key it "1/<id>"). Its provider fills the store directly when it can, else lists
 * its top-level items.
 */
public final class AccountItem extends VodImporter {
    public final Account2 account;

    public AccountItem(Account2 account) {
        this.account = account;
    }

    @Override
    public final String getName() {
        return this.account.name;
    }

    @Override
    public final int getFormatId() {
        return 1;
    }

    @Override
    public final String getCacheKey() {
        return String.valueOf(this.account.id);
    }

    @Override
    public final boolean loadDirect(VideoTrackSelector target, LoadContext ctx) throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException {
        return this.account.provider.handleRequest(target, ctx);
    }

    @Override
    public final List<ChapterNode> fetchItems(LoadContext ctx) throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException {
        return this.account.provider.fetchChildren(null, ctx);
    }
}
