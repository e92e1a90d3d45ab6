/*
 * Abstract base that stores the ModelLayer passed at construction in a protected field for
 * subclasses.
 */
package unnamed;

import com.dorrovik.ritmo_core.common.ModelLayer;

public abstract class ModelHolder {

    protected ModelLayer model;

    public ModelHolder(ModelLayer model) {
        this.model = model;
    }

}
