package auth.msal;

import com.microsoft.identity.client.IPublicClientApplication;

/**
 * Alias for the Microsoft Authentication Library (MSAL) public client application.
 */
public interface MsalPublicClient extends IPublicClientApplication {
}
