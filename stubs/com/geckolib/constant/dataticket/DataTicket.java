// GeckoLib 5 replacement.
package com.geckolib.constant.dataticket;

public record DataTicket<D>(String id) {}
