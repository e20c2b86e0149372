/*
 * Suspending support-ticket calls: create a ticket, count active tickets, list tickets by page,
 * get the FAQ tree for a tag, and fetch one ticket by id.
 */
package app.remote;

import java.util.List;

import taxi.tap30.passenger.domain.entity.FaqTag;
import taxi.tap30.passenger.domain.entity.FaqTree;
import taxi.tap30.passenger.domain.entity.NewTicket;
import taxi.tap30.passenger.domain.entity.Ticket;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface TicketService {
   Object createTicket(NewTicket ticket, Continuation<? super Unit> continuation);

   /**
    * Resumes with the count as an Integer.
    */
   Object getActiveTicketsCount(Continuation<? super Integer> continuation);

   Object getTickets(int page, int pageSize, Continuation<? super List<Ticket>> continuation);

   Object getFaqTree(FaqTag tag, Continuation<? super FaqTree> continuation);

   Object getTicketById(String ticketId, Continuation<? super Ticket> continuation);
}
