/* Stand-in for the channel SDK com.flamingo.sdk.access, a sign-in and billing service not rebuilt here: called members only. */
package com.flamingo.sdk.access;

public interface IGPQueryCertInfoObsv {
    void onQueryCertInfoFinish(GPQueryCertResult result, GPQueryCertInfo info);
}
