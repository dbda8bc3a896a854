package unnamed;

import java.io.IOException;

public interface Interceptor2 {


        ResponseData intercept(RequestChain chain) throws IOException;

}
