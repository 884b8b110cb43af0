// GeckoLib 5 replacement.
package com.geckolib.constant;

import com.geckolib.constant.dataticket.DataTicket;

public final class DataTickets {
	public static final DataTicket<Long> ANIMATABLE_INSTANCE_ID = new DataTicket<>("animatable_instance_id");
}
