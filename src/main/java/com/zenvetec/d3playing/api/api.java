/*
 * Declares the three backend calls as Retrofit POSTs relative to RetrofitClient.BASE_URL. Each
 * call sends its argument as a JSON body and parses the reply into the named response class.
 */
package com.zenvetec.d3playing.api;

import com.zenvetec.d3playing.model.Basic_SendData;
import com.zenvetec.d3playing.model.DashboardResponse;
import com.zenvetec.d3playing.model.UpdateResponse;
import com.zenvetec.d3playing.model.mpinResponse;
import com.zenvetec.d3playing.model.mpinsenddata;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface api {

    /**
     * The paths have no leading slash, so they are resolved under the base URL's path rather than
     * from the host's root.
     */
    @POST("update")
    Call<UpdateResponse> UPDATE(@Body UpdateSendData data);

    @POST("mpin")
    Call<mpinResponse> mpins(@Body mpinsenddata data);

    @POST("dashboard")
    Call<DashboardResponse> Dashboard(@Body Basic_SendData data);
}
