/*
 * Declares what a playable source exposes: seekability, duration, index, text fields, tracks,
 * chapters, history and status. It also has a lookup of a Provider4 by id and a get and set pair
 * for a NetworkDevice listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface StreamSource2 {
	
	public boolean isSeekable();
	
	public long getDuration();
    
    public int getIndex();
    
    public String getTitle();
    
    public String getDescription();
    
    public List<MediaItem2> getTracks();
    
    public ArrayList getChapters();
    
    public String getLocation();
    
    public String getSubtitle();
    
    public String getThumbnailUrl();
	
    public String getId();
    
    public Provider4 lookupEntry(String id);
    
    public void setListener(NetworkDevice listener);
    
    public NetworkDevice getListener();
    
    public ArrayList getHistory();
    
    public String getStatus();
    
}
