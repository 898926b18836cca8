/*
 * Answers every token request at once with an unsuccessful ResponseResult whose message names the
 * model id, e.g. "no upload service for face".
 */
package model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.framework.http.bean.ResponseResult;

import app.base.BaseViewModel;

/**
 * Upload token for the moment pictures. This version's server hands out none, so every request
 * answers unsuccessful and the publish ends with its failure toast.
 */
public final class MomentViewModel extends BaseViewModel {

    public LiveData<ResponseResult<String>> fetchScore(String modelId) {
        MutableLiveData<ResponseResult<String>> result = new MutableLiveData<>();
        // setValue delivers synchronously and must run on the main thread; an observer sees the
        // failure as soon as it subscribes.
        result.setValue(new ResponseResult<>(false, null, "no upload service for " + modelId));
        return result;
    }
}
