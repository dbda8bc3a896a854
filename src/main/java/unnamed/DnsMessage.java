package unnamed;

/**
 * A DNS message of the DNS copy, as far as this copy uses it: its 16-bit id, which a response
 * shares with its request (IdMismatchException tells them apart by it). The rest of the message
 * (header flags, questions, records) is lost in this copy.
 */
public final class DnsMessage {
    public final int id;

    public DnsMessage(int id) {
        this.id = id;
    }
}
