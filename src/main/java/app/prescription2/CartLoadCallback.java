/*
 * Receives the result of the cart item load started by PatientCartPresenter. It works through that
 * presenter's package-visible fields to update the progress host and the cart view.
 */
package app.prescription2;

import java.util.ArrayList;
import java.util.List;

import app.model3.ErrorInfo;
import app.usecase.ResultCallback;

class CartLoadCallback implements ResultCallback {

   final PatientCartPresenter presenter;

   CartLoadCallback( PatientCartPresenter Onresponse ) {
      presenter = Onresponse;
   }

   public void onItemsLoaded( List items ) {
      presenter.progressHost.getView().hideLoading();
      presenter.cartView.showCartItems( items );
      // The add-items permission update starts only after the loaded items are on screen, so it is
      // what continues the presenter's chain.
      presenter.requestAddItems();
   }

   @Override
   public void onError( ErrorInfo error ) {
      presenter.progressHost.getLoginPresenter().showErrorDialog( error, presenter.context.getString( R.string.notImplementedCartDialogTitle ), false );
      // On failure the view is still given an empty list, so it shows an empty cart after the
      // error dialog.
      presenter.cartView.showCartItems( new ArrayList() );
   }

   @Override
   public void onSuccess( Object result ) {
      onItemsLoaded( (List) result );
   }

}
