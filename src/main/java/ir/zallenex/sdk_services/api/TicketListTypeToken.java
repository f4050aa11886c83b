/*
 * A Gson TypeToken subclass whose generic superclass records List<MapirTicket>, so
 * GetTicketsOnSubscribe can parse an array into typed tickets.
 */
package ir.zallenex.sdk_services.api;

import com.google.gson.reflect.TypeToken;

import ir.zallenex.sdk_services.models.MapirTicket;

import java.util.List;

class TicketListTypeToken extends TypeToken<List<MapirTicket> > {

    final GetTicketsOnSubscribe owner;

    TicketListTypeToken(GetTicketsOnSubscribe owner) {
        this.owner = owner;
    }
}
