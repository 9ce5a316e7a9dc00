/*
 * Bundles a result code with two sub-responses, company endpoints and general data. Nothing here
 * parses a reply, so whoever holds the object fills the parts through the setters.
 */
package com.mobile.signengine.comm.helpers.responses;

import com.mobile.signengine.comm.helpers.Response;

public class GetCompanyContextResponse extends Response
{
  private GetEndPointsEmpresaResponse endPointsEmpresaResponse;
  private GetGeneralDataResponse generalDataResponse;
 
  /**
   * Both parts start null and stay null until set, so callers must null-check the getters before
   * use.
   */
  public GetCompanyContextResponse(final int code)
  {
    setGetGeneralDataResponse(null);
    setEndPointsEmpresaResponse(null);
    setCode(code);
  }

  public GetEndPointsEmpresaResponse getEndPointsEmpresaResponse()
  {
    return endPointsEmpresaResponse;
  }

  public GetGeneralDataResponse getGetGeneralDataResponse()
  {
    return generalDataResponse;
  }

  public void setEndPointsEmpresaResponse(
    GetEndPointsEmpresaResponse endPointsEmpresaResponse)
  {
    this.endPointsEmpresaResponse = endPointsEmpresaResponse;
  }

  public void setGetGeneralDataResponse(
    GetGeneralDataResponse generalDataResponse)
  {
    this.generalDataResponse = generalDataResponse;
  }
}
