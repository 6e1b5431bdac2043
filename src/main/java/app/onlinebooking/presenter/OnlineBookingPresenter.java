package app.onlinebooking.presenter;

import app.ui.base.Callback;

/**
 * bookOnline takes the service type as an int id and the booking date as a String.
 */
public interface OnlineBookingPresenter extends Callback<OnlineBookingView> {

    void fetchVehicles();

    void bookOnline(final String pin, final int serviceTypeId, final String bookingDate);

}
