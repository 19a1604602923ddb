/*
 * Interface with three image-recognition calls, for cars, plants and animals. Each takes a
 * lifecycle owner, a non-null image path and a callback that receives a list of typed results.
 */
package app.identify;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import callback.ResultCallback;
import stark.common.apis.base.ImgAnimalRet;
import stark.common.apis.base.ImgCarRet;
import stark.common.apis.base.ImgPlantRet;

public interface IdentifyService {
    void identifyCar(LifecycleOwner owner, @NonNull String imgPath, ResultCallback<List<ImgCarRet>> callback);
    void identifyPlant(LifecycleOwner owner, @NonNull String imgPath, ResultCallback<List<ImgPlantRet>> callback);
    void identifyAnimal(LifecycleOwner owner, @NonNull String imgPath, ResultCallback<List<ImgAnimalRet>> callback);
}
