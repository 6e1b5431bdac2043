package app.onlinebooking.presenter;

import app.ui.base.Callback;

/**
 * bookOnline takes the vehicle, the kilometre reading as an int and the booking time as a String.
 */
public interface OnlineBookingPresenter extends Callback<OnlineBookingView> {

    void fetchVehicles();

    void bookOnline(final String kendaraan, final int kilometer, final String waktuBooking);

}
