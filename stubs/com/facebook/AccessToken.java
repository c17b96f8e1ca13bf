// Stand-in for the Facebook SDK's AccessToken (obfuscated fields) (not served here): plain, with only the members the app calls.
package com.facebook;

import java.util.Collection;
import java.util.Date;

/**
 * Stores its arguments unchecked and drops lastRefresh, whereas the Facebook SDK's constructor
 * rejects an empty token, application id or user id.
 */
public class AccessToken {

    public final Date a;
    public final Collection<String> b;
    public final Collection<String> c;
    public final Collection<String> d;
    public final String e;
    public final Object f;
    public final String h;
    public final String i;
    public final Date j;
    public final String k;

    public AccessToken(String token, String applicationId, String userId, Collection<String> permissions, Collection<String> declinedPermissions, Collection<String> expiredPermissions, Object source, Date expires, Date lastRefresh, Date dataAccessExpiration, String graphDomain) {
        this.e = token;
        this.h = applicationId;
        this.i = userId;
        this.b = permissions;
        this.c = declinedPermissions;
        this.d = expiredPermissions;
        this.f = source;
        this.a = expires;
        this.j = dataAccessExpiration;
        this.k = graphDomain;
    }
}
