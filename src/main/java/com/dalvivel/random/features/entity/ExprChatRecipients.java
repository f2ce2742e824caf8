/*
 * Exposes the recipient set of an asynchronous chat event to scripts as a player list that can be
 * read and changed. obtain copies the live recipient set into a new array, while changer edits
 * that set directly, so script changes alter who receives the message. Both methods cast the event
 * to AsyncPlayerChatEvent, which is the event named in @Events.
 */
package com.dalvivel.random.features.entity;

import ch.njol.skript.classes.Changer;
import ch.njol.skript.lang.ExpressionType;

import com.dalvivel.random.lang.RandomExpression;
import com.dalvivel.random.lang.annonations.ChangeModes;
import com.dalvivel.random.lang.annonations.Events;
import com.dalvivel.random.lang.annonations.ExpressionsType;
import com.dalvivel.random.lang.annonations.Pattern;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.AsyncPlayerChatEvent;

@Pattern(patterns = "{M}[chat][( |-)]recipients")
@ChangeModes(changeModes = {Changer.ChangeMode.SET, Changer.ChangeMode.ADD, Changer.ChangeMode.DELETE,
        Changer.ChangeMode.REMOVE}, acceptTypes = Player[].class)
@ExpressionsType(type = ExpressionType.SIMPLE)
@Events(forEvents = AsyncPlayerChatEvent.class)
public class ExprChatRecipients extends RandomExpression<Player> implements com.dalvivel.random.lang.abstracts.Changer {

    @Override
    public Player[] obtain(Event event) {
        AsyncPlayerChatEvent chatEvent = (AsyncPlayerChatEvent) event;
        // A zero-length array lets toArray size the result to the set, so a chat with three
        // recipients yields a three-element array.
        return chatEvent.getRecipients().toArray(new Player[0]);
    }

    @Override
    public void changer(Event event, Object[] delta, Changer.ChangeMode mode) {
        // The cast relies on delta being a Player[] array, which acceptTypes declares.
        Player[] playerArray = (Player[]) delta;
        AsyncPlayerChatEvent chatEvent = (AsyncPlayerChatEvent) event;
        switch (mode) {
            case ADD:
                for (Player p : playerArray)
                    chatEvent.getRecipients().add(p);
                break;
            case SET:
                // Clearing first makes SET replace the recipients; adding a player who is already
                // present leaves the set unchanged, because sets hold no duplicates.
                chatEvent.getRecipients().clear();
                for (Player p : playerArray)
                    chatEvent.getRecipients().add(p);
                break;
            case REMOVE:
                // Removing a player who is not a recipient changes nothing.
                for (Player p : playerArray)
                    chatEvent.getRecipients().remove(p);
                break;
            case DELETE:
                chatEvent.getRecipients().clear();
                break;
            // Any other mode, such as RESET, leaves the recipients untouched.
            default:
                break;
        }
    }
}
