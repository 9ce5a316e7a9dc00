/*
 * Copies six fields of a user JSON object into a new ContactInfo.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ContactInfo;

public class UserInfoMapper {
    /**
     * The constructor is package-private, so callers outside this package get instances through
     * UserInfoMapperFactory.newUserMapper.
     */
    UserInfoMapper() {}

    public ContactInfo mapUserInfo(JsonParams object) throws DataSourceException {
        ContactInfo userInfo = new ContactInfo();
        // userId and name are read with getString into name and phone. rol, service,
        // serviceAbbreviation and profile are read with optString into email, street, city and
        // zip.
        userInfo.setName(object.getString("userId"));
        userInfo.setPhone(object.getString("name"));
        userInfo.setEmail(object.optString("rol"));
        userInfo.setStreet(object.optString("service"));
        userInfo.setCity(object.optString("serviceAbbreviation"));
        userInfo.setZip(object.optString("profile"));
        return userInfo;
    }
}
