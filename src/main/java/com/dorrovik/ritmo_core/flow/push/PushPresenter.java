/*
 * Registers a push registration id through a new GeneralNetWorker and reports only the success
 * flag to the view. The presenter passes itself as the OnNetworkLoadListener. Its onNetworkLoad
 * casts the result to Void and forwards to handleRegisterResult. Exceptions thrown while sending
 * or in the view callback are printed and swallowed.
 */
package com.dorrovik.ritmo_core.flow.push;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GeneralNetWorker;

import unnamed.ModelHolder;

public class PushPresenter extends ModelHolder implements Push, OnNetworkLoadListener
{
    private PushView view;

    public PushPresenter(ModelLayer modelLayer, PushView view)
    {
        super(modelLayer);
        this.view = view;
    }

    public void handleRegisterResult(boolean result, Void response, String message)
    {
        try
        {
            // The response and message are ignored; the view learns only whether registration
            // succeeded.
            view.onRegister(result);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean isOk, Object result, String message)
    {
        handleRegisterResult(isOk, (Void)result, message);
    }

    @Override
    public void register(String registrationId)
    {
        try
        {
            new GeneralNetWorker(this.model).registerToPush2(registrationId, this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
