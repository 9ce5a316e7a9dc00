/*
 * Parses a SOAP reply that lists groups into an ArrayList of Group objects. processResponseObject
 * reads the status code and message and builds the list only for status 0. It folds 401, 510 and
 * 801 into 401 and turns any other status into an exception. getGroups then returns that list, or
 * null when no status-0 reply has been processed, since neither constructor creates one.
 */
package com.mobile.signengine.comm.helpers.responses;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Response;
import com.mobile.signengine.model.Group;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class GetGroupsResponse extends Response {
    /**
     * A raw ArrayList holding Group instances. A fresh list is created on each status-0 parse, so
     * a second call replaces the list rather than adding to it.
     */
    private ArrayList groups;
    public static final int CODIGO_ERROR_VALIDACION = 401;
    public static final int CODIGO_OK = 0;

    public GetGroupsResponse(int code) {
    }

    public ArrayList<Group> getGroups() {
        return this.groups;
    }

    public void processResponseObject(SoapObject soapObject) {
        try {
            if (soapObject.getPropertyCount() != 0) {
                try {
                    // A missing or non-numeric status gives -3, which ends in the exception branch
                    // below.
                    this.code = Integer.parseInt(soapObject.t(Application.GBF("")));
                } catch (Exception e) {
                    this.code = -3;
                }
                try {
                    this.message = String.valueOf(soapObject.t(Application.GBF("")));
                } catch (Exception e) {
                    this.message = "";
                }
                if (this.message.equals(Application.GBF(""))) {
                    this.message = "";
                }
                int resultCode = this.code;
                if (resultCode == 0) {
                    this.groups = new ArrayList<>();
                    // If the list node cannot be used as a SoapObject, the outer catch records
                    // -800, leaving the new list empty.
                    SoapObject groupsObject = (SoapObject) soapObject.u(Application.GBF(""));
                    for (int i = 0; i < groupsObject.getPropertyCount(); i++) {
                        SoapObject groupObject = (SoapObject) groupsObject.getProperty(i);
                        // A group whose constructor throws is logged and skipped, so one bad entry
                        // does not drop the others.
                        try {
                            this.groups.add(new Group(groupObject));
                        } catch (Exception e) {
                            SystemUtils.Companion.logException(Application.GBF(""), e);
                        }
                    }
                } else if (resultCode == 401 || resultCode == 510) {
                    this.code = 401;
                } else if (resultCode != 801) {
                    this.exception = new Exception(this.message);
                    return;
                } else {
                    this.code = 401;
                }
            }
        } catch (Exception e) {
            // -800 marks a failure outside the guarded reads, such as a child entry that is not a
            // SoapObject.
            this.code = -800;
            this.exception = e;
        }
    }

    public GetGroupsResponse() {
    }
}
