/*
 * Static factory that builds a PrescriptionFormPresenter from a detail loader, a list saver and a
 * resource provider. The presenter's constructor is package-private, so this is its public way in.
 */
package app.prescription2;

import app.events.ResourceProvider;
import dagger.internal.Factory;
import app.petition.data.DetailLoader;
import app.petition.data.ListSaveService;

public abstract class PrescriptionFormFactory implements Factory {

   public static PrescriptionFormPresenter create( DetailLoader receiver, ListSaveService saver, ResourceProvider context ) {
      return new PrescriptionFormPresenter( receiver, saver, context );
   }

}
