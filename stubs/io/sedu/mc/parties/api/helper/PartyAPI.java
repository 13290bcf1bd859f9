// Stand-in for the Parties mod: the party each member was put in.
package io.sedu.mc.parties.api.helper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PartyAPI {
    private static final Map<UUID, Party> PARTIES = new HashMap<>();

    public record Party(UUID id) { public UUID getId() { return id; } }

    public static void createParty(UUID... members) {
        Party party = new Party(UUID.randomUUID());
        for (UUID member : members) PARTIES.put(member, party);
    }

    public static Party getPartyFromMember(UUID member) { return PARTIES.get(member); }
}
