/*
 * Contract for one step that maps an UploadRequest to an UploadResponse and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Interceptor2 {


        UploadResponse intercept(UploadRequest request) throws IOException;

}
