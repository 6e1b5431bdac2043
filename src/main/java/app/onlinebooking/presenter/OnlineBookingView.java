/*
 * Screen callbacks for online booking: the vehicle list, errors, the booking made with its
 * message, and other messages, plus SelectionListener's calls.
 */
package app.onlinebooking.presenter;

import com.user.yamaha.model.kendaraan.Kendaraan;
import com.user.yamaha.model.onlinebooking.OnlineBooking;

import java.util.List;

import app.ui.base.SelectionListener;

public interface OnlineBookingView extends SelectionListener {

    void showVehicles(final List<Kendaraan> kendaraanList);

    void showError(final String message);

    void showBooking(final String message, final OnlineBooking onlineBooking);

    void showMessage(final String message);

}
