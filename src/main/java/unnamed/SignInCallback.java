/*
 * Receives the sign-in result; it declares no members of its own.
 */
package unnamed;

import com.huawei.hms.account.sdk.callback.CloudAccountInnerCallback;
import com.huawei.hms.account.sdk.entity.SignInResult;

public final class SignInCallback implements CloudAccountInnerCallback<SignInResult> {
}
