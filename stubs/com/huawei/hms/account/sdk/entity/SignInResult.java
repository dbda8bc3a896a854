package com.huawei.hms.account.sdk.entity;

/**
 * Stand-in for com.huawei.hms.account.sdk.entity.SignInResult of the Huawei HMS account SDK,
 * which is not served: the result type the project's callback is declared for. Never created here.
 */
public class SignInResult {
}
