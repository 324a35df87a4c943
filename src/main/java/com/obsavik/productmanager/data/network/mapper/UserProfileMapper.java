/*
 * Converts the server's user profile into the domain UserProfile, carrying over the id, the
 * remembered flag, permissions and roles. Both classes share a name, so the server class is
 * written with its full package.
 */
package com.obsavik.productmanager.data.network.mapper;

import com.obsavik.productmanager.domain.model.UserProfile;

public class UserProfileMapper extends
        BaseNetworkMapper<UserProfile, no.obsavik.globalone.api.client.data.auth.UserProfile>
{
    @Override
    public UserProfile fromNetwork(no.obsavik.globalone.api.client.data.auth.UserProfile networkProfile)
    {
        return new UserProfile(networkProfile.getId(), networkProfile.isRemembered(),
                networkProfile.getPermissions(), networkProfile.getRoles());
    }
}
